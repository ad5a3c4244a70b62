/*
 * Immutable record of today's progress: minutes and words done, each with its goal, compared by
 * value.
 */
package unnamed;

public final class TodayProgress {
    public final int minuteGoal;
    public final float todayMinute;
    public final int todayWords;
    public final int wordsGoal;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TodayProgress) {
                TodayProgress todayProgress = (TodayProgress) obj;
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
                // matches the floatToIntBits used in hashCode.
                if (Float.compare(this.todayMinute, todayProgress.todayMinute) == 0) {
                    if (this.minuteGoal == todayProgress.minuteGoal) {
                        if (this.todayWords == todayProgress.todayWords) {
                            if (this.wordsGoal == todayProgress.wordsGoal) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four fields with multiplier 31. For example, 0.0f, 10, 5 and 20 give ((10 × 31
        // + 5) × 31) + 20 = 9785, and large values wrap around.
        return (((((Float.floatToIntBits(this.todayMinute) * 31) + this.minuteGoal) * 31) + this.todayWords) * 31) + this.wordsGoal;
    }

    @Override
    public String toString() {
        return "TodayProgressItem(todayMinute=" + this.todayMinute + ", minuteGoal=" + this.minuteGoal + ", todayWords=" + this.todayWords + ", wordsGoal=" + this.wordsGoal + ")";
    }

    /**
     * Values are stored as given, with no range checks, so a negative or zero goal is kept.
     */
    public TodayProgress(float todayMinute, int minuteGoal, int todayWords, int wordsGoal) {
        this.todayMinute = todayMinute;
        this.minuteGoal = minuteGoal;
        this.todayWords = todayWords;
        this.wordsGoal = wordsGoal;
    }

    public final int getMinuteGoal() {
        return this.minuteGoal;
    }

    public final float getTodayMinute() {
        return this.todayMinute;
    }

    public final int getTodayWords() {
        return this.todayWords;
    }

    public final int getWordsGoal() {
        return this.wordsGoal;
    }
}
