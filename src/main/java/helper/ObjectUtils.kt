package helper

object ObjectUtils {
    fun isNull(obj: Any?): Boolean = obj == null

    /**
     * Null, an empty text, collection or map. Any other object is not empty.
     */
    fun isEmpty(obj: Any?): Boolean = when (obj) {
        null -> true
        is CharSequence -> obj.isEmpty()
        is Collection<*> -> obj.isEmpty()
        is Map<*, *> -> obj.isEmpty()
        else -> false
    }
}
