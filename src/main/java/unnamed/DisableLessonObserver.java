/*
 * Empty-bodied Observer2 passed by disableLesson and removeFromStudy.
 */
package unnamed;

public final class DisableLessonObserver extends Observer2<Boolean> {
    public void onComplete() {
    }

    public void onError(Throwable e) {
    }

    public void a() {
    }
}
