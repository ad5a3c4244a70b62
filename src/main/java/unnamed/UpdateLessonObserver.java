/*
 * Observer for the add-lesson stream; it ignores each item, the completion and any error it
 * receives.
 */
package unnamed;

public final class UpdateLessonObserver extends BaseObserver<Object> {
    @Override
    public void onStart() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(Object t) {
    }

    @Override
    public void onError(Throwable e) {
    }
}
