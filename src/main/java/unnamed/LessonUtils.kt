package unnamed

object LessonUtils {
    /** The catalog's partner block heads the list only while no filter or query narrows it. */
    @JvmStatic
    fun shouldShowHeader(filterParams: FilterParams?): Boolean =
        filterParams == null || (filterParams.filters.isEmpty() && filterParams.categories.isEmpty() && filterParams.query == null)
}
