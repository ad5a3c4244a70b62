/*
 * Empty-bodied Observer2 passed by addOwnWord and deleteWord.
 */
package unnamed;

public final class OwnWordObserver extends Observer2<Boolean> {
    public void onComplete() {
    }

    public void onError(Throwable e) {
    }

    public void a() {
    }
}
