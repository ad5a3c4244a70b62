package unnamed;

/**
 * One day of the statistics' goal row as StatisticGoalAdapterDelegate lists it (DayGoal is one).
 */
public interface StatisticGoalItem extends GoalItem {
}
