package unnamed;

/**
 * Told when a text has been searched for a pattern (HighlightTextBuilder.highlight).
 */
public interface PatternCallback {
    void onComplete();
}
