/*
 * Review stages for a word, from NOW up to MONTH, plus two rules that turn a current stage into
 * the next review time and stage. Both rules start from the current moment, add an interval with
 * Calendar, and return a pair of the resulting Date and the new stage. A correct answer climbs one
 * step. A wrong answer keeps the short stages in place and drops any longer stage to DAY. The
 * static methods on the enum forward to the companion.
 */
package com.torroro.words.domain.model.word;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.TuplesKt;

public enum ProgressStatus {
  NOW,
  HALF_AN_HOUR,
  HOUR,
  THREE_HOURS,
  DAY,
  TWO_DAYS,
  FOR_DAYS,
  WEEK,
  TWO_WEEKS,
  MONTH
  ;

  public static final com.torroro.words.domain.model.word.ProgressStatus.Companion Companion = new com.torroro.words.domain.model.word.ProgressStatus.Companion((DefaultConstructorMarker)null);

  /** Kotlin callers' form (ProgressStatus.getNextUpdateTimeAndStatus): the companion's answer. */
  public static Pair<Date, ProgressStatus> getNextUpdateTimeAndStatus(ProgressStatus currentStatus) {
    return Companion.getNextUpdateTimeAndStatus(currentStatus);
  }

  /** Kotlin callers' form (ProgressStatus.getNextUpdateTimeIfWrongAnswer): the companion's answer. */
  public static Pair<Date, ProgressStatus> getNextUpdateTimeIfWrongAnswer(ProgressStatus currentStatus) {
    return Companion.getNextUpdateTimeIfWrongAnswer(currentStatus);
  }

  public static final class Companion {
    // After a wrong answer the word stays at a short interval (at most one day).
    public final Pair<Date, ProgressStatus> getNextUpdateTimeIfWrongAnswer(ProgressStatus currentStatus) {
      Intrinsics.checkNotNullParameter(currentStatus, "currentStatus");
      // Calendar.getInstance starts from the current time in the default zone, so the result
      // depends on when the call is made.
      Calendar today = Calendar.getInstance();
      ProgressStatus nextStatus;
      // NOW adds nothing and stays NOW. HALF_AN_HOUR and THREE_HOURS repeat their own interval:
      // field 12 is Calendar.MINUTE and field 10 is Calendar.HOUR. HOUR and every stage from DAY
      // upward fall to default, which moves the time one day later (field 6, DAY_OF_YEAR) at stage
      // DAY.
      switch(currentStatus) {
      case NOW:
         nextStatus = ProgressStatus.NOW;
         break;
      case HALF_AN_HOUR:
         today.add(12, 30);
         nextStatus = ProgressStatus.HALF_AN_HOUR;
         break;
      case THREE_HOURS:
         today.add(10, 3);
         nextStatus = ProgressStatus.THREE_HOURS;
         break;
      default:
         today.add(6, 1);
         nextStatus = ProgressStatus.DAY;
      }

      Intrinsics.checkNotNullExpressionValue(today, "today");
      return TuplesKt.to(today.getTime(), nextStatus);
    }

    // Moves the word to the next, longer repetition interval.
    public final Pair<Date, ProgressStatus> getNextUpdateTimeAndStatus(ProgressStatus currentStatus) {
      Intrinsics.checkNotNullParameter(currentStatus, "currentStatus");
      Calendar today = Calendar.getInstance();
      ProgressStatus nextStatus;
      // Each case adds the interval of the stage it moves to. For example, DAY adds 2 days and
      // returns TWO_DAYS, and FOR_DAYS adds one week (field 3, WEEK_OF_YEAR) and returns WEEK.
      // HOUR, TWO_WEEKS and MONTH reach default, which adds one month (field 2, MONTH) and returns
      // MONTH, so MONTH stays at MONTH.
      switch(currentStatus) {
      case NOW:
         today.add(12, 30);
         nextStatus = ProgressStatus.HALF_AN_HOUR;
         break;
      case HALF_AN_HOUR:
         today.add(10, 3);
         nextStatus = ProgressStatus.THREE_HOURS;
         break;
      case THREE_HOURS:
         today.add(6, 1);
         nextStatus = ProgressStatus.DAY;
         break;
      case DAY:
         today.add(6, 2);
         nextStatus = ProgressStatus.TWO_DAYS;
         break;
      case TWO_DAYS:
         today.add(6, 4);
         nextStatus = ProgressStatus.FOR_DAYS;
         break;
      case FOR_DAYS:
         today.add(3, 1);
         nextStatus = ProgressStatus.WEEK;
         break;
      case WEEK:
         today.add(3, 2);
         nextStatus = ProgressStatus.TWO_WEEKS;
         break;
      default:
         today.add(2, 1);
         nextStatus = ProgressStatus.MONTH;
      }

      Intrinsics.checkNotNullExpressionValue(today, "today");
      return TuplesKt.to(today.getTime(), nextStatus);
    }

    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
