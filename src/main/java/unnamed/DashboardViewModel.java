package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torroro.words.domain.model.BrainStormingLessons;
import com.torroro.words.domain.model.LessonType;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The dashboard's state: the list the interactor builds from today's progress, the word counts
 * and the pro status, and the brainstorming settings. Loading follows the screen: it starts with
 * loadContent, stops on pause and starts again on resume, so progress made in a lesson shows when
 * the user comes back. A failed load shows one ErrorItem, whose click loads again.
 */
public final class DashboardViewModel extends SubscriptionPresenter {
    public final DashboardInteractor dashboardInteractor;
    public final BooleanPreference showEnoughAndStartPreference;
    public final BooleanPreference autoNavigateToNextPreference;
    public final MutableLiveData<DashboardContent> content = new MutableLiveData<>();
    public Disposable disposable;

    public DashboardViewModel(DashboardInteractor dashboardInteractor,
                              BooleanPreference showEnoughAndStartPreference,
                              BooleanPreference autoNavigateToNextPreference) {
        Intrinsics.checkNotNullParameter(dashboardInteractor, "dashboardInteractor");
        Intrinsics.checkNotNullParameter(showEnoughAndStartPreference, "showEnoughAndStartPreference");
        Intrinsics.checkNotNullParameter(autoNavigateToNextPreference, "autoNavigateToNextPreference");
        this.dashboardInteractor = dashboardInteractor;
        this.showEnoughAndStartPreference = showEnoughAndStartPreference;
        this.autoNavigateToNextPreference = autoNavigateToNextPreference;
    }

    public final LiveData<DashboardContent> getContent() {
        return content;
    }

    /** Subscribes anew to the dashboard info; an earlier subscription is dropped first. */
    public final void loadContent() {
        disposeIfActive(disposable);
        disposable = subscribeObservable(dashboardInteractor.observeDashboardInfo(),
                new Observer2<DashboardContent>() {
                    @Override
                    public void onNext(DashboardContent value) {
                        content.setValue(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        DashboardContent last = content.getValue();
                        boolean premium = last != null && last.isPremium();
                        content.setValue(new DashboardContent(
                                Collections.<Object>singletonList(new ErrorItem()), premium, false));
                    }
                });
    }

    public final void onScreenPaused() {
        disposeIfActive(disposable);
    }

    public final void onScreenResumed() {
        loadContent();
    }

    public final List<BrainStormingLessons> getBrainstormingLessons() {
        return dashboardInteractor.getBrainStormingLessons();
    }

    public final void setSelectedLessonTypes(Set<? extends LessonType> lessonTypes) {
        Intrinsics.checkNotNullParameter(lessonTypes, "lessonTypes");
        dashboardInteractor.setLessonTypes(lessonTypes);
    }

    public final boolean isPrimaryOptionEnabled() {
        return showEnoughAndStartPreference.getValue();
    }

    public final void setPrimaryOptionEnabled(boolean enabled) {
        showEnoughAndStartPreference.setValue(enabled);
    }

    public final boolean isSecondaryOptionEnabled() {
        return autoNavigateToNextPreference.getValue();
    }

    public final void setSecondaryOptionEnabled(boolean enabled) {
        autoNavigateToNextPreference.setValue(enabled);
    }

    /**
     * One state of the dashboard: its list items, whether the user has the pro version (the
     * premium card hides), and whether the user has no words at all (the empty view shows).
     */
    public static final class DashboardContent {
        public final List<Object> items;
        public final boolean isPremium;
        public final boolean isEmpty;

        public DashboardContent(List<Object> items, boolean isPremium, boolean isEmpty) {
            this.items = items;
            this.isPremium = isPremium;
            this.isEmpty = isEmpty;
        }

        public List<Object> getItems() {
            return items;
        }

        public boolean isPremium() {
            return isPremium;
        }

        public boolean isEmpty() {
            return isEmpty;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DashboardContent)) return false;
            DashboardContent that = (DashboardContent) o;
            return isPremium == that.isPremium && isEmpty == that.isEmpty
                    && Intrinsics.areEqual(items, that.items);
        }

        @Override
        public int hashCode() {
            int result = items != null ? items.hashCode() : 0;
            result = 31 * result + (isPremium ? 1 : 0);
            return 31 * result + (isEmpty ? 1 : 0);
        }

        @Override
        public String toString() {
            return "DashboardContent(items=" + items + ", isPremium=" + isPremium + ", isEmpty=" + isEmpty + ")";
        }
    }
}
