package unnamed

/**
 * Told when the user changes the lesson filter (the filter card of the catalog and of category
 * details, bound by RefreshBinder).
 */
interface FilterListener {
    fun onFilterChanged(filter: FilterParams)
}
