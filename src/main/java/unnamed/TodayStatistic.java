/*
 * An immutable value holder for four numbers: minutes as a float, and three ints. Its equals,
 * hashCode and toString compare, hash and print all four fields, so two instances with the same
 * numbers are interchangeable.
 */
package unnamed;

/**
 * The statistics' today block: minutes spent learning today against the goal, and words learned
 * today against the new words a day.
 */
public final class TodayStatistic {
    public final float minutes;
    public final int goalMinutes;
    public final int words;
    public final int wordsGoal;

    public TodayStatistic(float minutes, int goalMinutes, int words, int wordsGoal) {
        this.minutes = minutes;
        this.goalMinutes = goalMinutes;
        this.words = words;
        this.wordsGoal = wordsGoal;
    }

    public float getMinutes() {
        return minutes;
    }

    public int getGoalMinutes() {
        return goalMinutes;
    }

    public int getWords() {
        return words;
    }

    public int getWordsGoal() {
        return wordsGoal;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TodayStatistic)) return false;
        TodayStatistic that = (TodayStatistic) o;
        // Float.compare counts NaN as equal to NaN and tells 0.0 from -0.0, which matches the bits
        // that floatToIntBits feeds into hashCode.
        return Float.compare(minutes, that.minutes) == 0 && goalMinutes == that.goalMinutes
                && words == that.words && wordsGoal == that.wordsGoal;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with the factor 31, so for example (0 bits, 10, 2, 5) and (0
        // bits, 10, 5, 2) hash differently.
        return ((Float.floatToIntBits(minutes) * 31 + goalMinutes) * 31 + words) * 31 + wordsGoal;
    }

    @Override
    public String toString() {
        return "TodayStatistic(minutes=" + minutes + ", goalMinutes=" + goalMinutes + ", words=" + words
                + ", wordsGoal=" + wordsGoal + ")";
    }
}
