package recycler

/**
 * A list's item: its data and the view type that shows it.
 */
class ListItem(val data: Any?, val viewType: Int) {
    companion object Factory {
        fun create(data: Any?, viewType: Int) = ListItem(data, viewType)
    }
}
