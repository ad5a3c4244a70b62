package unnamed;

/**
 * The "more lessons" row of the search results (one object): a tap searches again with every
 * matching lesson.
 */
public final class SearchMoreItem {
    public static final SearchMoreItem INSTANCE = new SearchMoreItem();
    public static final SearchMoreItem instance = INSTANCE;

    private SearchMoreItem() {
    }
}
