/*
 * Holds a Lesson, its category name and a ProgressState that can be replaced, and builds equality,
 * hashing and a readable string from all three. The constructor and the setter refuse null, so
 * every field starts out non-null and stays that way.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import com.torroro.words.screen.audio.ProgressState;

import com.torroro.words.domain.model.word.Lesson;

public final class AudioLessonItem {
    public final String categoryName;
    public final Lesson lesson;
    public ProgressState progressState;

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; otherwise only another AudioLessonItem matches, and only
        // when its lesson, category name and progress state each compare equal by their own
        // equals.
        if (this != other) {
            if (other instanceof AudioLessonItem) {
                AudioLessonItem item = (AudioLessonItem) other;
                if (Intrinsics.areEqual(this.lesson, item.lesson) && Intrinsics.areEqual(this.categoryName, item.categoryName) && Intrinsics.areEqual(this.progressState, item.progressState)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Lesson lesson = this.lesson;
        // The hash is folded as (h(lesson) * 31 + h(categoryName)) * 31 + h(progressState); with
        // hashes 1, 2 and 3 that gives (31 + 2) * 31 + 3 = 1026.
        int result = (lesson != null ? lesson.hashCode() : 0) * 31;
        String categoryName = this.categoryName;
        result = (result + (categoryName != null ? categoryName.hashCode() : 0)) * 31;
        ProgressState progressState = this.progressState;
        return result + (progressState != null ? progressState.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AudioLessonItem(lesson=" + this.lesson + ", categoryName=" + this.categoryName + ", progressState=" + this.progressState + ")";
    }

    public AudioLessonItem(Lesson lesson, String categoryName, ProgressState progressState) {
        Intrinsics.checkNotNullParameter(lesson, "lesson");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        Intrinsics.checkNotNullParameter(progressState, "progressState");
        this.lesson = lesson;
        this.categoryName = categoryName;
        this.progressState = progressState;
    }

    public final Lesson getLesson() {
        return this.lesson;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final ProgressState getProgressState() {
        return this.progressState;
    }

    /**
     * progressState takes part in equals and hashCode, so reassigning it changes the hash of an
     * item already held in a hash-based set or used as a map key.
     */
    public final void setProgressState(ProgressState progressState) {
        Intrinsics.checkNotNullParameter(progressState, "<set-?>");
        this.progressState = progressState;
    }
}
