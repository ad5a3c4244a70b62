/*
 * Holds the statistics' words block as fields set once in the constructor, and gives it value
 * equality over all six fields. An observer can then tell a changed block from an equal one. The
 * getters only return fields; getTotalCount is the one derived value.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The statistics' words block: the word counts (in progress, learned, already known, shown) and
 * the chart entries of the chosen period.
 */
public final class StatisticWords {
    public final int inProgressCount;
    public final int learnedCount;
    public final int alreadyKnewCount;
    public final int showedCount;
    /**
     * The list passed in is kept as it is, not copied, so later changes to it also change equals
     * and hashCode.
     */
    public final List<StatisticWordsEntry> entries;
    public final TimePeriod timePeriod;

    public StatisticWords(int inProgressCount, int learnedCount, int alreadyKnewCount, int showedCount,
                          List<StatisticWordsEntry> entries, TimePeriod timePeriod) {
        this.inProgressCount = inProgressCount;
        this.learnedCount = learnedCount;
        this.alreadyKnewCount = alreadyKnewCount;
        this.showedCount = showedCount;
        this.entries = entries;
        this.timePeriod = timePeriod;
    }

    public int getInProgressCount() {
        return inProgressCount;
    }

    public int getLearnedCount() {
        return learnedCount;
    }

    public int getAlreadyKnewCount() {
        return alreadyKnewCount;
    }

    public int getShowedCount() {
        return showedCount;
    }

    /** Every word met: the shown count, and never less than the three groups together. */
    public int getTotalCount() {
        // For example, shown 10 with groups 3+4+2=9 gives 10, while shown 5 with the same groups
        // gives 9.
        return Math.max(showedCount, inProgressCount + learnedCount + alreadyKnewCount);
    }

    public List<StatisticWordsEntry> getStatisticData() {
        return entries;
    }

    public TimePeriod getTimePeriod() {
        return timePeriod;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StatisticWords)) return false;
        StatisticWords that = (StatisticWords) o;
        // Intrinsics.areEqual is null-safe and then uses List.equals, which checks the same
        // elements in order; timePeriod is compared by reference.
        return inProgressCount == that.inProgressCount && learnedCount == that.learnedCount
                && alreadyKnewCount == that.alreadyKnewCount && showedCount == that.showedCount
                && Intrinsics.areEqual(entries, that.entries) && timePeriod == that.timePeriod;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order equals checks them, times 31 at each step; a null list or
        // period counts as 0, so equal objects hash alike.
        int result = inProgressCount;
        result = 31 * result + learnedCount;
        result = 31 * result + alreadyKnewCount;
        result = 31 * result + showedCount;
        result = 31 * result + (entries != null ? entries.hashCode() : 0);
        return 31 * result + (timePeriod != null ? timePeriod.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "StatisticWords(inProgress=" + inProgressCount + ", learned=" + learnedCount + ", alreadyKnew="
                + alreadyKnewCount + ", showed=" + showedCount + ", entries=" + entries + ", timePeriod=" + timePeriod + ")";
    }
}
