/*
 * Holds one set of statistics in final fields: a streak count kept in shockPace, a list of DayGoal
 * values, a StatisticWords block and a Pair of Long and Integer for today. The constructor rejects
 * null for the three object fields; the int needs no check. Two sets of getters return the same
 * four fields under different names. equals, hashCode and toString all use every field.
 */
package unnamed;

import java.util.List;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class StatisticModel {
    public final int shockPace;
    public final List<DayGoal> userProgressPercent;
    public final Pair<Long, Integer> todayUserProgress;
    public final StatisticWords userWordsProgress;

    public StatisticModel(int shockPace2, List<DayGoal> userProgressPercent2, StatisticWords userWordsProgress2, Pair<Long, Integer> todayUserProgress2) {
        Intrinsics.checkNotNullParameter(userProgressPercent2, "userProgressPercent");
        Intrinsics.checkNotNullParameter(userWordsProgress2, "userWordsProgress");
        Intrinsics.checkNotNullParameter(todayUserProgress2, "todayUserProgress");
        this.shockPace = shockPace2;
        this.userProgressPercent = userProgressPercent2;
        this.userWordsProgress = userWordsProgress2;
        this.todayUserProgress = todayUserProgress2;
    }

    /** The names StatisticsInteractor reads the blocks by. */
    public final int getStreakDays() {
        return this.shockPace;
    }

    /**
     * Both this and getUserProgressPercent return the stored list reference itself, so they always
     * hand out the same list.
     */
    public final List<DayGoal> getWeekProgress() {
        return this.userProgressPercent;
    }

    public final Pair<Long, Integer> getTodayProgress() {
        return this.todayUserProgress;
    }

    public final StatisticWords getStatisticWords() {
        return this.userWordsProgress;
    }

    /**
     * These four return the same fields as the four getters above, named after the fields.
     */
    public final int getShockPace() {
        return this.shockPace;
    }

    public final Pair<Long, Integer> getTodayUserProgress() {
        return this.todayUserProgress;
    }

    public final List<DayGoal> getUserProgressPercent() {
        return this.userProgressPercent;
    }

    public final StatisticWords getUserWordsProgress() {
        return this.userWordsProgress;
    }

    @Override
    public boolean equals(Object p0) {
        if (this == p0) {
            return true;
        }
        if (!(p0 instanceof StatisticModel)) {
            return false;
        }
        StatisticModel statisticModel = (StatisticModel) p0;
        if (this.shockPace != statisticModel.shockPace || !Intrinsics.areEqual(this.userProgressPercent, statisticModel.userProgressPercent) || !Intrinsics.areEqual(this.userWordsProgress, statisticModel.userWordsProgress) || !Intrinsics.areEqual(this.todayUserProgress, statisticModel.todayUserProgress)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<DayGoal> progressPercent = this.userProgressPercent;
        // Fields chain in equals order, not constructor order: with shockPace 3 the hash is
        // ((3·31+hList)·31+hWords)·31+hPair, and a null reference counts as 0.
        int hashCode = ((this.shockPace * 31) + (progressPercent != null ? progressPercent.hashCode() : 0)) * 31;
        StatisticWords statisticsData = this.userWordsProgress;
        int i = 0;
        int hashCode2 = (hashCode + (statisticsData != null ? statisticsData.hashCode() : 0)) * 31;
        Pair<Long, Integer> resourcePair = this.todayUserProgress;
        if (resourcePair != null) {
            i = resourcePair.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        return "StatisticModel(shockPace=" + this.shockPace + ", userProgressPercent=" + this.userProgressPercent + ", userWordsProgress=" + this.userWordsProgress + ", todayUserProgress=" + this.todayUserProgress + ")";
    }
}
