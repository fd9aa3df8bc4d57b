package callback

/**
 * Hands data from a view back to whoever shows it.
 */
fun interface DataCallback {
    fun onDataCallback(data: Any?)
}
