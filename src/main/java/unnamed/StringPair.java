/*
 * Mutable holder for a primary and a secondary text, both public and initially null.
 */
package unnamed;

public class StringPair {
    public String primaryText;
    public String secondaryText;
}
