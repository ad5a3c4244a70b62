/*
 * Immutable value holding what one training entry shows: text and subtitle, a lesson type, icon
 * and tint ids, and two optional counters. equals, hashCode and toString all cover the same eight
 * fields, so items built from equal parts compare equal and hash alike. A second constructor
 * serves Kotlin default-argument calls by nulling the counters the mask marks as omitted.
 */
package unnamed;

import com.torroro.words.domain.model.LessonType;

import java.util.Objects;

public final class TrainItem {
    public final UiText text;
    public final LessonType lessonType;
    public final int icon;
    public final int iconTint;
    public final int backgroundTint;
    public final UiText subtitle;
    public final UiText countOfFreeAttempts;
    /**
     * Boxed so it can be null, which the default-argument constructor produces when bit 128 is
     * set.
     */
    public final Integer countOfCompleted;

    public TrainItem(UiText text, LessonType lessonType, int icon, int iconTint, int backgroundTint,
                     UiText subtitle, UiText countOfFreeAttempts, Integer countOfCompleted) {
        this.text = text;
        this.lessonType = lessonType;
        this.icon = icon;
        this.iconTint = iconTint;
        this.backgroundTint = backgroundTint;
        this.subtitle = subtitle;
        this.countOfFreeAttempts = countOfFreeAttempts;
        this.countOfCompleted = countOfCompleted;
    }

    /**
     * The Kotlin default-argument form the view models call: bit 64 of the mask leaves
     * countOfFreeAttempts null, bit 128 leaves countOfCompleted null.
     */
    public TrainItem(UiText text, LessonType lessonType, int icon, int iconTint, int backgroundTint,
                     UiText subtitle, UiText countOfFreeAttempts, Integer countOfCompleted, int mask,
                     kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Only bits 64 and 128 are read and marker is unused: mask 192 nulls both counters, while
        // mask 64 nulls countOfFreeAttempts and keeps the countOfCompleted passed in.
        this(text, lessonType, icon, iconTint, backgroundTint, subtitle,
                (mask & 64) != 0 ? null : countOfFreeAttempts, (mask & 128) != 0 ? null : countOfCompleted);
    }

    public final int getBackgroundTint() {
        return backgroundTint;
    }

    public final Integer getCountOfCompleted() {
        return countOfCompleted;
    }

    public final UiText getCountOfFreeAttempts() {
        return countOfFreeAttempts;
    }

    public final int getIcon() {
        return icon;
    }

    public final int getIconTint() {
        return iconTint;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TrainItem)) {
            return false;
        }
        TrainItem other = (TrainItem) o;
        // Reference fields go through Objects.equals, so two null counters count as equal; the
        // instanceof check suffices because the class is final.
        return Objects.equals(text, other.text)
                && Objects.equals(lessonType, other.lessonType)
                && icon == other.icon
                && iconTint == other.iconTint
                && backgroundTint == other.backgroundTint
                && Objects.equals(subtitle, other.subtitle)
                && Objects.equals(countOfFreeAttempts, other.countOfFreeAttempts)
                && Objects.equals(countOfCompleted, other.countOfCompleted);
    }

    public final LessonType getLessonType() {
        return lessonType;
    }

    public final UiText getSubtitle() {
        return subtitle;
    }

    public final UiText getText() {
        return text;
    }

    @Override
    public int hashCode() {
        // Null fields add 0 and each step multiplies by 31, wrapping silently on overflow; with
        // only icon = 1 and every other field 0 or null, the steps give 1, 31, 961, 29791, 923521
        // and finally 28629151.
        int result = text != null ? text.hashCode() : 0;
        result = result * 31 + (lessonType != null ? lessonType.hashCode() : 0);
        result = result * 31 + icon;
        result = result * 31 + iconTint;
        result = result * 31 + backgroundTint;
        result = result * 31 + (subtitle != null ? subtitle.hashCode() : 0);
        result = result * 31 + (countOfFreeAttempts != null ? countOfFreeAttempts.hashCode() : 0);
        result = result * 31 + (countOfCompleted != null ? countOfCompleted.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Nested values appear through their own toString, and a null counter prints as null.
        return "TrainItem(text=" + text + ", lessonType=" + lessonType + ", icon=" + icon + ", iconTint=" + iconTint
                + ", backgroundTint=" + backgroundTint + ", subtitle=" + subtitle + ", countOfFreeAttempts="
                + countOfFreeAttempts + ", countOfCompleted=" + countOfCompleted + ")";
    }
}
