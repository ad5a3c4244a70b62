/*
 * Empty-bodied Observer2 that enableLesson passes; its callbacks ignore the outcome.
 */
package unnamed;

public final class EnableLessonObserver extends Observer2<Boolean> {
    public void onComplete() {
    }

    public void onError(Throwable e) {
    }

    public void a() {
    }
}
