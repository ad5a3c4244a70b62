package unnamed

/** Told which item of a list the user tapped. */
fun interface ItemClickListener<T> {
    fun onItemClick(item: T)
}
