package unnamed

/** Told which item of a list the user tapped. */
interface ItemClickListener<T> {
    fun onItemClick(item: T)
}
