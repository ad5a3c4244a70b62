/*
 * Holds one brainstorming row's display data in final fields: label, lesson type, icon resource
 * with its two tints, subtitle and two optional counters. The adapter reads the fields through the
 * getters. equals and hashCode cover all eight fields, so two rows built from the same values
 * compare equal.
 */
package unnamed;

import com.torroro.words.domain.model.LessonType;

import java.util.Objects;

/**
 * The brainstorming row of the trainings list (TrainsViewModel): the same fields as TrainItem,
 * shown by BrainstormingTrainAdapter with a settings button beside the training.
 */
public final class BrainstormingItem {
    public final UiText text;
    public final LessonType type;
    public final int icon;
    public final int iconTint;
    public final int backgroundTint;
    public final UiText subtitle;
    /**
     * Either counter may be null, for example when the mask constructor drops it, so anything that
     * reads these two fields must allow for null.
     */
    public final UiText countOfFreeAttempts;
    public final Integer countOfCompleted;

    /**
     * Each argument is stored exactly as given, with no null checks and no copying.
     */
    public BrainstormingItem(UiText text, LessonType type, int icon, int iconTint, int backgroundTint,
                             UiText subtitle, UiText countOfFreeAttempts, Integer countOfCompleted) {
        this.text = text;
        this.type = type;
        this.icon = icon;
        this.iconTint = iconTint;
        this.backgroundTint = backgroundTint;
        this.subtitle = subtitle;
        this.countOfFreeAttempts = countOfFreeAttempts;
        this.countOfCompleted = countOfCompleted;
    }

    /** Kotlin default-argument form: bit 64 leaves countOfFreeAttempts null, bit 128 countOfCompleted. */
    public BrainstormingItem(UiText text, LessonType type, int icon, int iconTint, int backgroundTint,
                             UiText subtitle, UiText countOfFreeAttempts, Integer countOfCompleted, int mask,
                             kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Only bits 64 and 128 of the mask are read; any other bits have no effect here. With mask
        // 192 (64 + 128) both counters become null. With mask 64, countOfFreeAttempts becomes null
        // and a countOfCompleted of 3 stays 3.
        this(text, type, icon, iconTint, backgroundTint, subtitle,
                (mask & 64) != 0 ? null : countOfFreeAttempts, (mask & 128) != 0 ? null : countOfCompleted);
    }

    public final UiText getText() {
        return text;
    }

    public final LessonType getType() {
        return type;
    }

    public final int getIcon() {
        return icon;
    }

    public final int getIconTint() {
        return iconTint;
    }

    public final int getBackgroundTint() {
        return backgroundTint;
    }

    public final UiText getSubtitle() {
        return subtitle;
    }

    public final UiText getCountOfFreeAttempts() {
        return countOfFreeAttempts;
    }

    public final Integer getCountOfCompleted() {
        return countOfCompleted;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BrainstormingItem)) {
            return false;
        }
        BrainstormingItem other = (BrainstormingItem) o;
        // The two counters are compared with Objects.equals, so two nulls count as equal.
        // countOfCompleted is a boxed Integer, and == would compare references rather than values.
        return Objects.equals(text, other.text) && type == other.type && icon == other.icon
                && iconTint == other.iconTint && backgroundTint == other.backgroundTint
                && Objects.equals(subtitle, other.subtitle)
                && Objects.equals(countOfFreeAttempts, other.countOfFreeAttempts)
                && Objects.equals(countOfCompleted, other.countOfCompleted);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so items that are equal always get
        // the same hash.
        return Objects.hash(text, type, icon, iconTint, backgroundTint, subtitle, countOfFreeAttempts, countOfCompleted);
    }

    @Override
    public String toString() {
        return "BrainstormingItem(text=" + text + ", type=" + type + ", icon=" + icon + ", iconTint=" + iconTint
                + ", backgroundTint=" + backgroundTint + ", subtitle=" + subtitle + ", countOfFreeAttempts="
                + countOfFreeAttempts + ", countOfCompleted=" + countOfCompleted + ")";
    }
}
