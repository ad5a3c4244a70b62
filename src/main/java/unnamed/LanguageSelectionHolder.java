package unnamed;

/**
 * Marks the host of the tabs (MainActivity) as a callback host for fragments that take it
 * without a router of their own.
 */
public interface LanguageSelectionHolder extends CallbackHost {
}
