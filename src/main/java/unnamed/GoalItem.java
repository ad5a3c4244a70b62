package unnamed;

/**
 * One column of StatisticsGoalWidget: its label and the share of the goal reached, 0 to 100.
 */
public interface GoalItem {
    UiText label();

    float progress();
}
