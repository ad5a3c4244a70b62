/*
 * Keeps only the first value, then disposes upstream and counts down. An error is recorded only if
 * no value arrived first.
 */
package unnamed;

public final class FirstValueSubscriber<T> extends BlockingSubscriber<T> {
    @Override
    public void onNext(T t) {
        if (this.value == null) {
            this.value = t;
            this.upstream.dispose();
            this.countDown();
        }

    }

    @Override
    public void onError(Throwable e) {
        if (this.value == null) {
            this.error = e;
        }

        this.countDown();
    }

}
