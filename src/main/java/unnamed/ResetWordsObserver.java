/*
 * Observer for the reset-words action; its start, completion and error handlers have no effect.
 */
package unnamed;

public final class ResetWordsObserver extends BaseObserver<Boolean> {
    @Override
    public void onStart() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
