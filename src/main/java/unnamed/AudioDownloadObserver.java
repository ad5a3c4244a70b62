package unnamed;

/**
 * Every callback is empty, so emissions and errors from the audio request are dropped.
 */
public final class AudioDownloadObserver extends vb0<Object> {
    public void onComplete() {
    }

    public void a() {
    }

    public void onNext(Object t) {
    }

    public void onError(Throwable e) {
    }
}
