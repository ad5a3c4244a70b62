/*
 * Joins the progress store with stored preferences and remote config to report and update a
 * learner's daily state. The lesson timer and the new-word counters are per-day values.
 * getLessonTimerMillis and updatePrefs clear them when the stored last-launch time is not today,
 * then stamp the current time, so that stamp marks the day the values belong to. Progress reads
 * are exposed as Observables, and writes as Completables that run only when subscribed.
 * resetLessonTimerAndUpdate records the current timer before running the same day rollover.
 */
package unnamed;

import com.torroro.words.domain.model.progress.UserProgress;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserProgressRepository {

    public final ProgressRepository userProgressDao;
    public final LongPreference lessonTimerPreference;
    public final IntPreference goalOfTheDayValuePreference;
    public final LongPreference lastLaunchPreference;
    public final IntPreference newWordsPerDayTrialPreference;
    public final IntPreference newWordsPerDayPreference;
    public final IntPreference maxNewWordsPerDayTrialPreference;
    public final IntPreference maxWordRepeatsPreference;
    public final RemoteConfig firebaseRemoteConfig;

    public UserProgressRepository(ProgressRepository userProgressDao, LongPreference lessonTimerPreference, IntPreference goalOfTheDayValuePreference, LongPreference lastLaunchPreference, IntPreference newWordsPerDayTrialPreference, IntPreference newWordsPerDayPreference, IntPreference maxNewWordsPerDayTrialPreference, IntPreference maxWordRepeatsPreference, RemoteConfig firebaseRemoteConfig) {
        Intrinsics.checkNotNullParameter(userProgressDao, "userProgressDao");
        Intrinsics.checkNotNullParameter(lessonTimerPreference, "lessonTimerPreference");
        Intrinsics.checkNotNullParameter(goalOfTheDayValuePreference, "goalOfTheDayValuePreference");
        Intrinsics.checkNotNullParameter(lastLaunchPreference, "lastLaunchPreference");
        Intrinsics.checkNotNullParameter(newWordsPerDayTrialPreference, "newWordsPerDayTrialPreference");
        Intrinsics.checkNotNullParameter(newWordsPerDayPreference, "newWordsPerDayPreference");
        Intrinsics.checkNotNullParameter(maxNewWordsPerDayTrialPreference, "maxNewWordsPerDayTrialPreference");
        Intrinsics.checkNotNullParameter(maxWordRepeatsPreference, "maxWordRepeatsPreference");
        Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "firebaseRemoteConfig");
        this.userProgressDao = userProgressDao;
        this.lessonTimerPreference = lessonTimerPreference;
        this.goalOfTheDayValuePreference = goalOfTheDayValuePreference;
        this.lastLaunchPreference = lastLaunchPreference;
        this.newWordsPerDayTrialPreference = newWordsPerDayTrialPreference;
        this.newWordsPerDayPreference = newWordsPerDayPreference;
        this.maxNewWordsPerDayTrialPreference = maxNewWordsPerDayTrialPreference;
        this.maxWordRepeatsPreference = maxWordRepeatsPreference;
        this.firebaseRemoteConfig = firebaseRemoteConfig;
    }

    /**
     * These static accessors let the anonymous callbacks below reach the outer instance's fields.
     */
    public static final RemoteConfig getFirebaseRemoteConfig(UserProgressRepository repository) {
        return repository.firebaseRemoteConfig;
    }

    public static final LongPreference getLastLaunchPreference(UserProgressRepository repository) {
        return repository.lastLaunchPreference;
    }

    public static final LongPreference getLessonTimerPreference(UserProgressRepository repository) {
        return repository.lessonTimerPreference;
    }

    public static final IntPreference getMaxNewWordsPerDayTrialPreference(UserProgressRepository repository) {
        return repository.maxNewWordsPerDayTrialPreference;
    }

    public static final IntPreference getMaxWordRepeatsPreference(UserProgressRepository repository) {
        return repository.maxWordRepeatsPreference;
    }

    public static final IntPreference getNewWordsPerDayPreference(UserProgressRepository repository) {
        return repository.newWordsPerDayPreference;
    }

    public static final IntPreference getNewWordsPerDayTrialPreference(UserProgressRepository repository) {
        return repository.newWordsPerDayTrialPreference;
    }

    public static final ProgressRepository getUserProgressDao(UserProgressRepository repository) {
        return repository.userProgressDao;
    }

    /**
     * Default-argument helper: when bit 0 of mask is set, resetWords is treated as not supplied
     * and becomes false, so mask 1 always gives false. marker is not read.
     */
    public static Completable updatePrefs$default(UserProgressRepository userProgressRepository, boolean resetWords, int mask, Object marker) {
        if ((mask & 1) != 0) {
            resetWords = false;
        }
        return userProgressRepository.updatePrefs(resetWords);
    }

    public final Observable<ProgressRepository.WordProgressCounters> observeProgress() {
        // The count query runs on each subscription, not when this method is called, and reads
        // maxWordRepeats at that moment.
        Observable<ProgressRepository.WordProgressCounters> fromCallable = Observable.fromCallable(new Callable<ProgressRepository.WordProgressCounters>() {
            @Override
            public final ProgressRepository.WordProgressCounters call() {
                return getUserProgressDao(UserProgressRepository.this).getWordProgressCounters(getMaxWordRepeatsPreference(UserProgressRepository.this).getValue());
            }
        });
        Intrinsics.checkNotNullExpressionValue(fromCallable, "Observable.fromCallable …sPreference.getValue()) }");
        return fromCallable;
    }

    public final long getLessonTimerMillis() {
        // The first call on a new day zeroes the timer and stamps the launch time, so it returns 0
        // until the timer is set again.
        if (!DateUtils.INSTANCE.isToday(lastLaunchPreference.getValue())) {
            lessonTimerPreference.setValue(0L);
            LongPreference longPreference = lastLaunchPreference;
            Calendar instance = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(instance, "Calendar.getInstance()");
            longPreference.setValue(instance.getTimeInMillis());
        }
        return lessonTimerPreference.getValue();
    }

    public final Observable<Integer> observeTodayWordCount() {
        Calendar instance = Calendar.getInstance();
        DateUtils dateUtils = DateUtils.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(instance, "calendar");
        // Moves the calendar to the start of the current day. It is computed once here, so a
        // subscription kept across midnight still counts from the earlier day's start.
        dateUtils.setToStartOfDay(instance);
        // Each emitted list is reduced to its first value, or 0.
        Observable<Integer> map = userProgressDao.observeLearnedWordIds(instance.getTimeInMillis()).map(FirstValueMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(map, "userProgressDao.getToday…{ it.firstOrNull() ?: 0 }");
        return map;
    }

    public final Observable<List<UserProgress>> observeUserProgress(long from) {
        return userProgressDao.observeProgressHistory(from);
    }

    public final Observable<List<Long>> observeDailyGoalTimes() {
        // The goal value is multiplied by 60000, the milliseconds in a minute, so 15 gives 900000.
        // Because 60000L is a long, the product cannot overflow int.
        return userProgressDao.getLessonWordIds(goalOfTheDayValuePreference.getValue().intValue() * 60000L);
    }

    /**
     * Overwrites the stored timer without checking the day; getLessonTimerMillis may still zero it
     * on the next new-day read.
     */
    public final void setLessonTimer(long lesson) {
        lessonTimerPreference.setValue(lesson);
    }

    public final Completable updatePrefs(final boolean resetWords) {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                LongPreference previousLaunch = getLastLaunchPreference(UserProgressRepository.this);
                long value = previousLaunch.getValue();
                // Only a launch on a new day clears the timer. When resetWords is true, it also
                // clears both new-word counters and refills the trial maximum from the
                // max_new_words_trial config entry, narrowed from long to int.
                if (!DateUtils.INSTANCE.isToday(value)) {
                    getLessonTimerPreference(UserProgressRepository.this).setValue(0L);
                    if (resetWords) {
                        getNewWordsPerDayTrialPreference(UserProgressRepository.this).setValue(0);
                        getNewWordsPerDayPreference(UserProgressRepository.this).setValue(0);
                        getMaxNewWordsPerDayTrialPreference(UserProgressRepository.this).setValue((int) getFirebaseRemoteConfig(UserProgressRepository.this).getLong("max_new_words_trial"));
                    }
                }
                // The launch stamp is refreshed on every run, even on the same day, so the next
                // check compares against this launch.
                LongPreference currentLaunch = getLastLaunchPreference(UserProgressRepository.this);
                Calendar instance = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(instance, "Calendar.getInstance()");
                currentLaunch.setValue(instance.getTimeInMillis());
            }
        });
        Intrinsics.checkNotNullExpressionValue(completable, "Completable.fromAction {…).timeInMillis)\n        }");
        return completable;
    }

    public final Completable resetLessonTimerAndUpdate() {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                // The timer value is recorded first because the andThen step may zero it on a new
                // day; reversing the order would record 0.
                getUserProgressDao(UserProgressRepository.this).recordProgress(getLessonTimerPreference(UserProgressRepository.this).getValue());
            }
        }).andThen(updatePrefs$default(this, false, 1, null));
        Intrinsics.checkNotNullExpressionValue(completable, "Completable.fromAction {… }.andThen(updatePrefs())");
        return completable;
    }
}
