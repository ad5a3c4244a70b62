package unnamed;

/**
 * Every callback is empty, so the outcome of enabling a word is ignored.
 */
public final class EnableWordObserver extends vb0<Boolean> {
    public void onComplete() {
    }

    public void onError(Throwable e) {
    }

    public void a() {
    }
}
