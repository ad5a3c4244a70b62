/*
 * Extends BaseHandle with a release call and a setter that takes LessonParams as the listener.
 */
package unnamed;

public interface AnimationHandle extends BaseHandle {
    void release();
    void setListener(LessonParams lessonParams);
}
