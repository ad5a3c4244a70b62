package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * One day of the week's goal chart: its label (weekday) and the share of the day's goal reached,
 * 0 to 100.
 */
public final class DayGoal implements StatisticGoalItem {
    public final UiText label;
    public final float progress;

    public DayGoal(UiText label, float progress) {
        this.label = label;
        this.progress = progress;
    }

    @Override
    public UiText label() {
        return label;
    }

    @Override
    public float progress() {
        return progress;
    }

    /** The share of the goal as StatisticsLineChart plots it. */
    public float getValue() {
        return progress;
    }

    public UiText getLabel() {
        return label;
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DayGoal)) return false;
        DayGoal that = (DayGoal) o;
        return Float.compare(progress, that.progress) == 0 && Intrinsics.areEqual(label, that.label);
    }

    @Override
    public int hashCode() {
        return 31 * (label != null ? label.hashCode() : 0) + Float.floatToIntBits(progress);
    }

    @Override
    public String toString() {
        return "DayGoal(label=" + label + ", progress=" + progress + ")";
    }
}
