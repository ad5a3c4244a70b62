package unnamed;

/**
 * Navigation the main screen's tabs ask of their host (MainActivity): switch to the catalog or
 * statistics tab, go where words are added, start a review of the words being learned.
 */
public interface DashboardRouter extends CallbackHost {
    void openCatalog();

    void openStatistics();

    void openAddWords();

    void openReview();

    /** The shared lessons are the catalog's (MyWordsFragment's "common lesson" row). */
    default void openCommonLessons() {
        openCatalog();
    }
}
