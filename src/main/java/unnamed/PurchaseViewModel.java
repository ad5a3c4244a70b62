/*
 * Drives the purchase screen. subscribeToSkus records that the screen was shown, maps billing
 * inventory updates through ContentStateMapper, and publishes them on an event LiveData as
 * loading, content or error states. The disposable field holds the current subscription; it is
 * replaced on each subscribeToSkus call and disposed when the view model is cleared. ContentState
 * is the immutable value those states carry.
 */
package unnamed;

import java.util.List;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseViewModel extends SubscriptionPresenter {

    public BillingManager billingManager;
    public final AnalyticsTracker analyticsHelper;
    public EventLiveData<LceState<ContentState>> state;

    /**
     * Holds only the latest subscription, and the earlier one is disposed before this field is
     * overwritten.
     */
    public Disposable disposable;

    public PurchaseViewModel(BillingManager billingManager, AnalyticsTracker analyticsHelper) {
        this.billingManager = billingManager;
        this.analyticsHelper = analyticsHelper;
        state = new EventLiveData();
    }

    public final EventLiveData<LceState<ContentState>> getState() {
        return state;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposeIfActive(disposable);
    }

    public final void subscribeToSkus() {
        analyticsHelper.sendFullVersionShown();
        // Disposing first keeps repeated calls from leaving an older inventory stream publishing
        // into the same state.
        disposeIfActive(disposable);
        Observable map = billingManager.observePurchases().map(ContentStateMapper.INSTANCE);
        disposable = subscribeObservable(map, new DisposableObserver2() {
            @Override
            public void onStart() {
                getState().setValue(LceState.Factory.loading());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                getState().setValue(LceState.Factory.error(e));
            }

            @Override
            public void onNext(Object t) {
                ContentState content = (ContentState) t;
                // A non-pro user with no offered SKUs has nothing to buy, so this case is reported
                // as an error with no throwable rather than as empty content.
                if (!content.isProVersion() && content.getSkuItems().isEmpty()) {
                    getState().setValue(LceState.Factory.error((Throwable) null));
                } else {
                    getState().setValue(LceState.Factory.content(content));
                }
            }
        });
        // The reload is requested only after the observer is attached, so the subscription is
        // already in place when the reloaded inventory is emitted.
        billingManager.reloadInventory();
    }

    /**
     * Snapshot of the purchase screen: pro status, a title, the description lines and the SKU
     * items to offer.
     */
    public static final class ContentState {
        public final boolean isProVersion;
        public final UiText proVersionTitle;
        public final List<UiText> proVersionDescription;
        public final List<SkuItem> skuItems;

        public ContentState(boolean isProVersion, UiText proVersionTitle, List<? extends UiText> proVersionDescription, List<SkuItem> skuItems) {
            this.isProVersion = isProVersion;
            this.proVersionTitle = proVersionTitle;
            this.proVersionDescription = (List<UiText>) proVersionDescription;
            this.skuItems = skuItems;
        }

        public final List<UiText> getProVersionDescription() {
            return proVersionDescription;
        }

        public final UiText getProVersionTitle() {
            return proVersionTitle;
        }

        public final List<SkuItem> getSkuItems() {
            return skuItems;
        }

        public final boolean isProVersion() {
            return isProVersion;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof PurchaseViewModel.ContentState) {
                    PurchaseViewModel.ContentState other = (PurchaseViewModel.ContentState) o;
                    // Two states are equal only when all four fields match, and null fields
                    // compare equal to each other.
                    if (this.isProVersion == other.isProVersion && Intrinsics.areEqual(this.proVersionTitle, other.proVersionTitle) && Intrinsics.areEqual(this.proVersionDescription, other.proVersionDescription) && Intrinsics.areEqual(this.skuItems, other.skuItems)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int proVersionHash = this.isProVersion ? 1 : 0;
            UiText title = this.proVersionTitle;
            // Folds the four field hashes together with the 31 multiplier, counting true as 1,
            // false as 0 and any null field as 0.
            int result = (proVersionHash * 31 + (title != null ? title.hashCode() : 0)) * 31;
            List description = this.proVersionDescription;
            result = (result + (description != null ? description.hashCode() : 0)) * 31;
            List items = this.skuItems;
            return result + (items != null ? items.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = (new StringBuilder()).append("ContentState(isProVersion=").append(this.isProVersion).append(", proVersionTitle=").append(this.proVersionTitle).append(", proVersionDescription=").append(this.proVersionDescription).append(", skuItems=").append(this.skuItems).append(")");
            return builder.toString();
        }
    }
}
