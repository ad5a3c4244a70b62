/*
 * Observer for the add-word action; its start, completion and error handlers have no effect.
 */
package unnamed;

public final class AddWordObserver extends BaseObserver<Boolean> {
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
