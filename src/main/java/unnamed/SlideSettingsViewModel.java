/*
 * Backs the onboarding settings slide. load publishes the two stored values as one ContentState.
 * Each setter writes its value to LessonDescriptor, reports it to AnalyticsTracker, then publishes
 * a state with the new value and the other value read back. Before load or a setter runs,
 * getContent holds no value.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The intro settings slide: how many new words a day and the daily goal. Values are stored in the
 * same preferences the Settings screen and the lessons read (through {@link LessonDescriptor}).
 */
public class SlideSettingsViewModel extends ViewModel {
    private final LessonDescriptor lessonDescriptor;
    private final AnalyticsTracker analyticsTracker;
    /**
     * Uses setValue, so every method that publishes here must be called on the main thread.
     */
    private final MutableLiveData<ContentState> content = new MutableLiveData<>();

    public SlideSettingsViewModel(LessonDescriptor lessonDescriptor, AnalyticsTracker analyticsTracker) {
        this.lessonDescriptor = lessonDescriptor;
        this.analyticsTracker = analyticsTracker;
    }

    public LiveData<ContentState> getContent() {
        return content;
    }

    /** Publishes the stored values. */
    public void load() {
        content.setValue(new ContentState(lessonDescriptor.getMaxNewWordsPerDay(), lessonDescriptor.getGoalOfTheDay()));
    }

    public void setNewWordsCount(int newWordsCount) {
        lessonDescriptor.setMaxNewWordsPerDay(newWordsCount);
        analyticsTracker.sendMaxNewWordsSetting(newWordsCount);
        // Uses the passed count as is and reads only the goal back; e.g. setNewWordsCount(15) with
        // a stored goal of 30 publishes ContentState(15, 30).
        content.setValue(new ContentState(newWordsCount, lessonDescriptor.getGoalOfTheDay()));
    }

    public void setDailyPurpose(int dailyPurpose) {
        lessonDescriptor.setGoalOfTheDay(dailyPurpose);
        analyticsTracker.sendGoalOfTheDaySetting(dailyPurpose);
        content.setValue(new ContentState(lessonDescriptor.getMaxNewWordsPerDay(), dailyPurpose));
    }

    /**
     * A value object compared by both fields, so two states with the same pair compare equal.
     */
    public static final class ContentState {
        private final int newWordsCount;
        private final int dailyPurpose;

        public ContentState(int newWordsCount, int dailyPurpose) {
            this.newWordsCount = newWordsCount;
            this.dailyPurpose = dailyPurpose;
        }

        public int getNewWordsCount() {
            return newWordsCount;
        }

        public int getDailyPurpose() {
            return dailyPurpose;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ContentState)) {
                return false;
            }
            ContentState state = (ContentState) other;
            return newWordsCount == state.newWordsCount && dailyPurpose == state.dailyPurpose;
        }

        @Override
        public int hashCode() {
            // Example: newWordsCount 10 and dailyPurpose 20 give 31 * 10 + 20 = 330; equal states
            // always get equal hashes, as equals requires.
            return 31 * newWordsCount + dailyPurpose;
        }

        @Override
        public String toString() {
            return "ContentState(newWordsCount=" + newWordsCount + ", dailyPurpose=" + dailyPurpose + ")";
        }
    }
}
