package unnamed;

/**
 * Mutable holder for two strings, both null until set.
 */
public class TextPair {
    public String first;
    public String second;

}
