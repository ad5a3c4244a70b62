/*
 * Three time spans: week, month and year, in that order.
 */
package unnamed;

public enum TimePeriod {
    WEEK, MONTH, YEAR
}
