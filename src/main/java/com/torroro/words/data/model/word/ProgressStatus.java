package com.torroro.words.data.model.word;

import java.util.Calendar;
import java.util.Date;

import unnamed.n12;
import unnamed.s52;
import unnamed.t12;
import unnamed.w52;

/**
 * Shows how much the user mastered a word.
 *
 */
public enum ProgressStatus {
    /**
     * Constants are declared in order of growing interval. HOUR is never returned by either method
     * below.
     */
    NOW,
    HALF_AN_HOUR,
    HOUR,
    THREE_HOURS,
    DAY,
    TWO_DAYS,
    FOR_DAYS,
    WEEK,
    TWO_WEEKS,
    MONTH;

    /*
     * Functions to get the next time to show a word based on its status
     *
     * */
    public static final class Companion {
        public Companion() {
        }

        public Companion(s52 marker) {
            this();
        }

        /**
         * Calculate the next time for show the word to user after a wrong answer
         *
         * @param currentStatus current user progress for selected word
         * @return pair with the next show date and the new word status
         */
        public final n12<Date, ProgressStatus> getNextUpdateTimeIfWrongAnswer(ProgressStatus currentStatus) {
            w52.e(currentStatus, "currentStatus");
            // The next date counts from the moment of the call, in the default time zone.
            Calendar today = Calendar.getInstance();
            ProgressStatus newStatus = null;
            // After a wrong answer, NOW stays due now. HALF_AN_HOUR and THREE_HOURS repeat their
            // own interval. Every other status drops to DAY, due one day later.
            switch (currentStatus) {
                case NOW:
                    newStatus = ProgressStatus.NOW;
                    break;
                case HALF_AN_HOUR:
                    today.add(Calendar.MINUTE,30);
                    newStatus = ProgressStatus.HALF_AN_HOUR;
                    break;
                case THREE_HOURS:
                    today.add(Calendar.HOUR,3);
                    newStatus = ProgressStatus.THREE_HOURS;
                    break;
                default:
                    today.add(Calendar.DAY_OF_YEAR,1);
                    newStatus = ProgressStatus.DAY;
                    break;
            }

            w52.d(today, "today");
            return t12.a(today.getTime(), newStatus);
        }

        /**
         * Calculate next time for show the word to user
         *
         * @param currentStatus current user progress status for selected word
         * @return pair with Date and ProgressStatus to select next word
         */
        public final n12<Date, ProgressStatus> getNextUpdateTimeAndStatus(ProgressStatus currentStatus) {
            w52.e(currentStatus, "currentStatus");
            Calendar today = Calendar.getInstance();
            ProgressStatus newStatus = null;
            // After a correct answer, each step moves up one rung. For example, DAY becomes
            // TWO_DAYS, due two days from now, and TWO_DAYS becomes FOR_DAYS, due four days out.
            switch (currentStatus) {
                case NOW:
                    today.add(Calendar.MINUTE,30);
                    newStatus = ProgressStatus.HALF_AN_HOUR;
                    break;
                case HALF_AN_HOUR:
                    today.add(Calendar.HOUR,3);
                    newStatus = ProgressStatus.THREE_HOURS;
                    break;
                case THREE_HOURS:
                    today.add(Calendar.DAY_OF_YEAR,1);
                    newStatus = ProgressStatus.DAY;
                    break;
                case DAY:
                    today.add(Calendar.DAY_OF_YEAR,2);
                    newStatus = ProgressStatus.TWO_DAYS;
                    break;
                case TWO_DAYS:
                    today.add(Calendar.DAY_OF_YEAR,4);
                    newStatus = ProgressStatus.FOR_DAYS;
                    break;
                case FOR_DAYS:
                    today.add(Calendar.WEEK_OF_YEAR,1);
                    newStatus = ProgressStatus.WEEK;
                    break;
                case WEEK:
                    today.add(Calendar.WEEK_OF_YEAR,2);
                    newStatus = ProgressStatus.TWO_WEEKS;
                    break;
                // Every status not listed above, MONTH included, gets MONTH, due one month later.
                // MONTH is the top of the ladder.
                default:
                    today.add(Calendar.MONTH,1);
                    newStatus = ProgressStatus.MONTH;
                    break;
            }

            w52.d(today, "today");
            return t12.a(today.getTime(), newStatus);
        }
    }

    public static final Companion Companion = new Companion(null);

}
