package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The statistics' goal block: days in a row the goal was reached, the last seven days' share of
 * the goal, and the goal (minutes a day).
 */
public final class GoalStatistic {
    public final int streakDays;
    public final List<DayGoal> weekProgress;
    public final int goal;

    public GoalStatistic(int streakDays, List<DayGoal> weekProgress, int goal) {
        this.streakDays = streakDays;
        this.weekProgress = weekProgress;
        this.goal = goal;
    }

    public int getStreakDays() {
        return streakDays;
    }

    public List<DayGoal> getWeekProgress() {
        return weekProgress;
    }

    public int getGoal() {
        return goal;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GoalStatistic)) return false;
        GoalStatistic that = (GoalStatistic) o;
        return streakDays == that.streakDays && goal == that.goal
                && Intrinsics.areEqual(weekProgress, that.weekProgress);
    }

    @Override
    public int hashCode() {
        return (31 * streakDays + (weekProgress != null ? weekProgress.hashCode() : 0)) * 31 + goal;
    }

    @Override
    public String toString() {
        return "GoalStatistic(streakDays=" + streakDays + ", weekProgress=" + weekProgress + ", goal=" + goal + ")";
    }
}
