package unnamed

/** StatisticsLineChart's names for the goal chart's point (a day and its share of the goal) and its period. */
typealias GoalStatisticItem = DayGoal

typealias StatisticsInterval = TimePeriod
