/*
 * Keeps released instances in a fixed array used as a stack of at most maxSize entries. release
 * pushes, acquire pops the most recently released instance, and the same instance may not be held
 * twice.
 */
package pool

/**
 * Simple pool class. Makes no guarantees about thread safety.
 */
open class ObjectPool(maxSize: Int) : Pool<Any> {

    private val pool: Array<Any?>
    private var size: Int = 0

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
        pool = arrayOfNulls(maxSize)
    }

    override fun release(instance: Any): Boolean {
        val inPool = isInPool(instance)
        // The check uses identity, so an equal but distinct object is still accepted. When the
        // pool is full, release returns false and the instance is not kept.
        check(!inPool) { "Already in the pool!" }
        if (size < pool.size) {
            pool[size] = instance
            size++
            return true
        }
        return false
    }

    override fun acquire(): Any? = if (size > 0) {
        val lastPooledIndex = size - 1
        val instance = pool[lastPooledIndex] as Any
        pool[lastPooledIndex] = null
        size--
        instance
    } else null

    private fun isInPool(instance: Any): Boolean {
        for (i in 0 until size) {
            if (pool[i] === instance) {
                return true
            }
        }
        return false
    }
}
