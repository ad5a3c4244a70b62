/*
 * Immutable pair of a display text and a lesson kind with value-based equality. Two items are
 * equal exactly when both their UiText and LessonType are equal, and hashCode and toString are
 * built from the same two fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AddMyLessonItem {
    public final UiText text;
    public final LessonType type;

    public AddMyLessonItem(UiText text, LessonType type) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(type, "type");
        this.text = text;
        this.type = type;
    }

    public final UiText getText() {
        return this.text;
    }

    public final LessonType getType() {
        return this.type;
    }


    public enum LessonType {
        MY_LESSON,
        COMMON_LESSON
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AddMyLessonItem) {
                AddMyLessonItem item = (AddMyLessonItem) other;
                if (Intrinsics.areEqual(this.text, item.text) && Intrinsics.areEqual(this.type, item.type)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines the two field hashes in the usual 31-based way. For example, a text hash of 5 and a
     * type hash of 2 give 5 × 31 + 2 = 157.
     */
    public int hashCode() {
        UiText text = this.text;
        int result = (text != null ? text.hashCode() : 0) * 31;
        LessonType type = this.type;
        return result + (type != null ? type.hashCode() : 0);
    }

    public String toString() {
        return "AddMyLessonItem(text=" + this.text + ", type=" + this.type + ")";
    }


}
