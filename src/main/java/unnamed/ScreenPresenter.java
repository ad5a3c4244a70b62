package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The main screen's view model (AppComponent's MainViewModel). On start it rolls the daily
 * counters over when the day has changed (UserProgressRepository.updatePrefs with the word counters
 * reset) and loads the pro status, which the tabs observe. When the device gets a connection back,
 * the purchases are read again from the store.
 */
public final class ScreenPresenter extends SubscriptionPresenter {
    public final UserProgressRepository userProgressRepository;
    public final BillingManager billingManager;
    /** Last access flag reported by the screen; null until the first report. */
    public Boolean canUpdate;

    public ScreenPresenter(UserProgressRepository userProgressRepository, BillingManager billingManager) {
        Intrinsics.checkNotNullParameter(userProgressRepository, "userProgressRepository");
        Intrinsics.checkNotNullParameter(billingManager, "billingManager");
        this.userProgressRepository = userProgressRepository;
        this.billingManager = billingManager;
    }

    public final void start() {
        subscribeCompletable(userProgressRepository.updatePrefs(true), new Observer2<Object>() {
        });
        billingManager.refreshPurchases(false);
    }

    /**
     * Only a change to "can update" reloads the purchases; repeated reports of the same state do
     * nothing.
     */
    public final void updateAccess(boolean canUpdate) {
        Boolean previous = this.canUpdate;
        this.canUpdate = canUpdate;
        if (canUpdate && previous != null && !previous) {
            billingManager.refreshPurchases(false);
        }
    }

    public final boolean getCanUpdate() {
        return canUpdate != null && canUpdate;
    }
}
