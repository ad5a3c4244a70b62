/*
 * Empty-bodied Observer2 that toggleFavorite passes; nothing happens on error.
 */
package unnamed;

public final class FavoriteObserver extends Observer2<Boolean> {
    public void onComplete() {
    }

    public void onError(Throwable e) {
    }

    public void a() {
    }
}
