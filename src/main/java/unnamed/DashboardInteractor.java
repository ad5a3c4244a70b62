/*
 * Builds the dashboard's content stream. Three lesson counts are zipped into a ProgressInfo, and
 * that is zipped with the user-progress history since the day before yesterday. Each pair is then
 * switched onto the billing pro-status stream, and every combination is mapped to four dashboard
 * entries plus two flags. The max-repeats preference is read when the stream is built, while the
 * daily-goal preference is read on every emission. Lesson-type storage is only passed through.
 */
package unnamed;
import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function3;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.torroro.words.R;
import com.torroro.words.domain.model.BrainStormingLessons;
import com.torroro.words.domain.model.LessonType;
import com.torroro.words.domain.model.progress.UserProgress;

import java.util.List;
import java.util.Set;

public final class DashboardInteractor {

  public final LessonDao lessonDao;

  public final ProgressRepository userProgressDao;

  public final IntPreference goalOfTheDayPreferences;

  public final IntPreference maxWordRepeatsPreference;

  public final BillingManager billingManager;

  public final LessonTypeRepository lessonTypesStorage;

  public DashboardInteractor(LessonDao lessonDao,
      ProgressRepository userProgressDao,
      IntPreference goalOfTheDayPreferences,
      IntPreference maxWordRepeatsPreference,
      BillingManager billingManager,
      LessonTypeRepository lessonTypesStorage) {
    this.lessonDao = lessonDao;
    this.userProgressDao = userProgressDao;
    this.goalOfTheDayPreferences = goalOfTheDayPreferences;
    this.maxWordRepeatsPreference = maxWordRepeatsPreference;
    this.billingManager = billingManager;
    this.lessonTypesStorage = lessonTypesStorage;
  }

  public List<BrainStormingLessons> getBrainStormingLessons() {
    return lessonTypesStorage.getBrainStormingLessons();
  }

  public void setLessonTypes(Set<? extends LessonType> lessonType) {
    lessonTypesStorage.saveLessonTypes(lessonType);
  }

  public Observable<DashboardViewModel.DashboardContent> observeDashboardInfo() {
    // zip pairs emissions by position, so the n-th ProgressInfo meets the n-th progress list, and
    // the faster source waits for the slower. maxWordRepeatsPreference is read once here, so a
    // changed value takes effect only after observeDashboardInfo is called again.
    Observable<Pair<ProgressInfo, List<UserProgress>>> progressWithHistory = Observable.zip(
        observeProgressInfo(maxWordRepeatsPreference.get()),
        userProgressDao.observeProgress(DateFactory.Companion.getDayBeforeYesterday()),
        (BiFunction) new BiFunctionAdapter(ProgressPairFactory.instance));
    return progressWithHistory
        .switchMap(p -> {
          ProgressInfo progressInfo = p.getFirst();
          List<UserProgress> userProgress = p.getSecond();
          return billingManager.observeProStatus()
              .map(new DashboardInfoMapper<>(progressInfo, userProgress));
        })
        .map(dashboardInfo -> {
          ProgressInfo progressInfo = dashboardInfo.getProgressInfo();
          List<UserProgress> userProgress = dashboardInfo.getUserProgress();
          boolean proVersion = dashboardInfo.isProVersion();
          // Only the last entry's time is used, not a sum; an empty history gives null and so 0.
          UserProgress lastProgressProgress = CollectionsKt.lastOrNull(userProgress);
          long lastTimeSpend = lastProgressProgress == null ? 0L : lastProgressProgress.getTime();
          // Divides by 60 000, so 90 000 becomes 1.5, and the float keeps the fraction.
          float totalTimeSpend = (float) lastTimeSpend / (60 * 1000);
          // Always four entries in this fixed order; the second is either an EmptyLearnItem or the
          // EmptyItems.EMPTY placeholder, so the positions never shift.
          List<Object> entities = CollectionsKt.listOf(
              createTooltipItem(proVersion),
              createEmptyWordsMessage(progressInfo),
              createProgressTooltipItem(),
              createProgressItem(progressInfo, totalTimeSpend)
          );
          // True only when all three counts are zero. With 0 in queue, 0 in progress and 5
          // memorized, it is false and the empty-learn message is shown instead.
          boolean withoutAnyWords = progressInfo.getCountOfWordsInQueue() == 0
              && progressInfo.getCountOfWordsInProgress() == 0
              && progressInfo.getCountOfWordsMemorized() == 0;
          return new DashboardViewModel.DashboardContent(entities, proVersion, withoutAnyWords);
        });
  }

  /**
   * goalOfTheDayPreferences is read on each emission, so a changed goal shows up at the next
   * emission, unlike the max-repeats value.
   */
  private ProgressItem createProgressItem(ProgressInfo progressInfo, float totalTimeSpend) {
    return new ProgressItem(
        goalOfTheDayPreferences.get(),
        totalTimeSpend,
        maxWordRepeatsPreference.get(),
        progressInfo
    );
  }

  private TooltipItem createProgressTooltipItem() {
    // Title only; the remaining arguments take their default values
    return new TooltipItem(
        new UiText.Resources(R.string.progress, CollectionsKt.emptyList()),
        null,
        false,
        6,
        null
    );
  }

  /**
   * The message case needs nothing in progress or queued but at least one word memorized. For
   * example, (0, 0, 5) gives a text with the argument "5", while (0, 0, 0) falls to EMPTY.
   */
  private Object createEmptyWordsMessage(ProgressInfo progressInfo) {
    if (progressInfo.getCountOfWordsInProgress() == 0 && progressInfo.getCountOfWordsInQueue() == 0
        && progressInfo.getCountOfWordsMemorized() > 0) {
      int memorizedWordsCount = progressInfo.getCountOfWordsMemorized();
      return createEmptyLearnItem(memorizedWordsCount);
    } else {
      return EmptyItems.EMPTY;
    }
  }

  public Object createEmptyLearnItem(int memorizedWordsCount) {
    // The memorized count is passed as a string format argument; the repeat-link text takes no
    // arguments.
    return new EmptyLearnItem(
        new UiText.Resources(R.string.dashboard_empty_words, CollectionsKt.listOf(String.valueOf(memorizedWordsCount))),
        new UiText.Resources(R.string.dashboard_empty_words_repeat_link, CollectionsKt.emptyList())
    );
  }

  private TooltipItem createTooltipItem(boolean proVersion) {
    // Unlike the progress tooltip, this one carries a description and the pro flag.
    return new TooltipItem(
        new UiText.Resources(R.string.learning_all_words, CollectionsKt.emptyList()),
        new UiText.Resources(R.string.learning_tip, CollectionsKt.emptyList()),
        proVersion
    );
  }

  public Observable<ProgressInfo> observeProgressInfo(int maxWordRepeats) {
      // Argument order fixes the fields: the first count becomes countOfWordsInProgress, the
      // second countOfWordsMemorized and the third countOfWordsInQueue. All three are ints, so
      // swapping sources would compile yet mislabel the counts.
      return Observable.zip(
          lessonDao.countNotNewWordsBelow(maxWordRepeats).toObservable(),
          lessonDao.countWordsWithProgressAtLeast(maxWordRepeats).toObservable(),
          lessonDao.countNewWords(maxWordRepeats).toObservable(),
          (Function3) new Function3Adapter(ProgressInfoFactory.instance));
  }

  /**
   * Value holder passed from the pro-status switchMap to the final map. Its equality compares all
   * three fields, and areEqual tolerates null fields.
   */
  public static final class DashboardInfo {

    public final ProgressInfo progressInfo;

    public final List<UserProgress> userProgress;

    public final boolean isProVersion;

    public DashboardInfo(ProgressInfo progressInfo,
        List<UserProgress> userProgress, boolean isProVersion) {

      this.progressInfo = progressInfo;
      this.userProgress = userProgress;
      this.isProVersion = isProVersion;
    }

    public ProgressInfo getProgressInfo() {
      return progressInfo;
    }

    public List<UserProgress> getUserProgress() {
      return userProgress;
    }

    public boolean isProVersion() {
      return isProVersion;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof DashboardInfo)) return false;
      DashboardInfo that = (DashboardInfo) o;
      return isProVersion == that.isProVersion &&
          Intrinsics.areEqual(progressInfo, that.progressInfo) &&
          Intrinsics.areEqual(userProgress, that.userProgress);
    }

    @Override
    public int hashCode() {
      // A null field hashes as 0, consistent with the null-tolerant equals.
      int result = progressInfo != null ? progressInfo.hashCode() : 0;
      result = 31 * result + (userProgress != null ? userProgress.hashCode() : 0);
      result = 31 * result + (isProVersion ? 1 : 0);
      return result;
    }

    @Override
    public String toString() {
      return "DashboardInfo(" +
          "progressInfo=" + progressInfo +
          ", userProgress=" + userProgress +
          ", isProVersion=" + isProVersion +
          ")";
    }
  }

  /**
   * Immutable triple of word counts, compared by value. The getWords* accessors return the same
   * fields as the getCountOf* ones.
   */
  public static final class ProgressInfo {

    public final int countOfWordsInProgress;

    public final int countOfWordsMemorized;

    public final int countOfWordsInQueue;

    public ProgressInfo(int countOfWordsInProgress, int countOfWordsMemorized,
        int countOfWordsInQueue) {

      this.countOfWordsInProgress = countOfWordsInProgress;
      this.countOfWordsMemorized = countOfWordsMemorized;
      this.countOfWordsInQueue = countOfWordsInQueue;
    }

    public int getCountOfWordsInProgress() {
      return countOfWordsInProgress;
    }

    public int getCountOfWordsInQueue() {
      return countOfWordsInQueue;
    }

    public int getCountOfWordsMemorized() {
      return countOfWordsMemorized;
    }

    /** The names DailyGoalViewHolder reads the counts by. */
    public int getWordsInProgress() {
      return countOfWordsInProgress;
    }

    public int getWordsLearned() {
      return countOfWordsMemorized;
    }

    public int getWordsInQueue() {
      return countOfWordsInQueue;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof ProgressInfo)) return false;
      ProgressInfo that = (ProgressInfo) o;
      return countOfWordsInProgress == that.countOfWordsInProgress &&
          countOfWordsMemorized == that.countOfWordsMemorized &&
          countOfWordsInQueue == that.countOfWordsInQueue;
    }

    @Override
    public int hashCode() {
      // For example, counts (1, 2, 3) hash to (1·31+2)·31+3 = 1026.
      int result = countOfWordsInProgress;
      result = 31 * result + countOfWordsMemorized;
      result = 31 * result + countOfWordsInQueue;
      return result;
    }

    @Override
    public String toString() {
      return "ProgressInfo(" +
          "countOfWordsInProgress=" + countOfWordsInProgress +
          ", countOfWordsMemorized=" + countOfWordsMemorized +
          ", countOfWordsInQueue=" + countOfWordsInQueue +
          ")";
    }
  }
}
