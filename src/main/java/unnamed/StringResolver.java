/*
 * Declares a resolver whose resolve method takes one String and is typed to return a String.
 */
package unnamed;

public class StringResolver {
    public final String resolve(String preSign) {
        throw null;
    }
}
