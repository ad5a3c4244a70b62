package unnamed

/**
 * A titled group of lessons in the lists (a catalog category, the popular lessons with id -2, the
 * My lessons groups with ids -10..-12). The catalog opens CategoryDetailsActivity with its id and
 * title.
 */
data class CatalogTagView(val id: Int, val title: UiText?, val type: WordListType)
