/*
 * Shared PatternCallback whose onComplete does nothing; WordDetailsAdapter passes it when
 * highlighting.
 */
package unnamed;

public final class NoOpCallback implements PatternCallback {

    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void onComplete() {
    }
}
