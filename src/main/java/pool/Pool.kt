package pool

interface Pool<T> {
    /**
     * An instance from the pool, or null when it is empty.
     */
    fun acquire(): T?

    /**
     * False when the pool is full.
     */
    fun release(instance: T): Boolean
}
