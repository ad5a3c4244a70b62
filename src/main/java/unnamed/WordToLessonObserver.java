/*
 * Empty-bodied Observer2 passed by addWordToLesson.
 */
package unnamed;

public final class WordToLessonObserver extends Observer2<Boolean> {
    public void onComplete() {
    }

    public void onError(Throwable e) {
    }

    public void a() {
    }

}
