/*
 * Tracks whether the user owns the paid version, combining a stored boolean preference with the
 * in-app billing inventory loaded through the Checkout library, and publishes the answer on
 * proStatus. The constructor seeds proStatus with true only when the preference is already set, so
 * otherwise subscribers wait for refreshPurchases or a purchase to emit. refreshPurchases
 * reconciles the preference with owned "inapp" and "subs" SKUs through the application-level
 * checkout. purchase, reloadInventory and handleActivityResult use the activity checkout, which
 * exists only between startCheckout and disconnect. A purchase result triggers reloadInventory,
 * which pushes the loaded products to purchaseEvents.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import org.solovyev.android.checkout.RequestListener;
import org.solovyev.android.checkout.Sku;
import org.solovyev.android.checkout.UiCheckout;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.Purchase;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class BillingManager {

    public static final Companion Companion = new Companion(null);
    /**
     * Each name is requested both as a one-time product and as a subscription in
     * buildInventoryRequest, so refreshPurchases checks both types for either name.
     */
    public static final ArrayList<String> skuNames = CollectionsKt.arrayListOf("full_version", "subscription");
    /**
     * A mutable ArrayList handed out as-is by Companion.getPromoIds, so a change by one caller is
     * seen by every other caller.
     */
    public static final ArrayList<Integer> promoIds = CollectionsKt.arrayListOf(412, 431);
    public static final ArrayList<Integer> promoIdsExtra = CollectionsKt.arrayListOf(413, 432);
    public static final List<Integer> allPromoIds = CollectionsKt.listOf(187, 196, 201, 197, 198, 186, 188, 189, 199, 203, 225, 207, 208, 490, 209, 243, 260,
            204, 300, 244, 277, 190, 343, 278, 226, 262, 210, 211, 279, 191, 326, 8, 432, 9, 10, 227, 263, 264);
    // The premium category of the sample content (see src/main/sql/database.sql).
    public static final List<Integer> premiumCategoryIds = CollectionsKt.listOf(40);
    /**
     * Empty and immutable, so getFreeLessonIds returns a list with no ids that callers cannot add
     * to.
     */
    public static final List<Integer> freeLessonIds = CollectionsKt.emptyList();
    public static final List<Integer> popularLessonIds = CollectionsKt.listOf(101, 103, 106);
    public final Billing billing;
    /**
     * A BehaviorSubject, so each new subscriber gets the latest emitted value at once; values come
     * from refreshPurchases and from a successful purchase.
     */
    public Subject<Boolean> proStatus;
    /**
     * A PublishSubject with no replay: only observers subscribed when reloadInventory's callback
     * fires receive those products.
     */
    public Subject<Inventory.Products> purchaseEvents;
    /**
     * Null before startCheckout and after disconnect; every method that uses it does nothing while
     * it is null.
     */
    public ActivityCheckout checkout;
    /**
     * Not tied to an Activity; restarted on each refreshPurchases call and stopped by
     * disposeCheckout.
     */
    public final Checkout checkoutForApp;
    public final BooleanPreference proVersionPrefs;
    public final AnalyticsTracker analytics;

    public static final class Companion {
        public Companion() {
        }

        /**
         * The static Companion field calls this with null; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ArrayList<Integer> getPromoIds() {
            return BillingManager.accessPromoIds();
        }

        public final ArrayList<Integer> getPromoIdsExtra() {
            return BillingManager.accessPromoIdsExtra();
        }

        public final List<Integer> getAllPromoIds() {
            return BillingManager.accessAllPromoIds();
        }

        // The lessons of the catalog's "popular" row, in the order shown.
        public final List<Integer> getPopularLessonIds() {
            return BillingManager.popularLessonIds;
        }

        // Lessons of these categories are locked for a user who has not paid (LessonKt.isLessonBlocked).
        public final List<Integer> getPremiumCategoryIds() {
            return BillingManager.premiumCategoryIds;
        }

        // Lessons of a premium category that stay open to every user.
        public final List<Integer> getFreeLessonIds() {
            return BillingManager.freeLessonIds;
        }
    }

    public BillingManager(Billing billing, BooleanPreference isProVersionPreferences, AnalyticsTracker analyticsHelper) {
        Intrinsics.checkNotNullParameter(billing, "billing");
        Intrinsics.checkNotNullParameter(isProVersionPreferences, "isProVersionPreferences");
        Intrinsics.checkNotNullParameter(analyticsHelper, "analyticsHelper");
        this.billing = billing;
        this.proVersionPrefs = isProVersionPreferences;
        this.analytics = analyticsHelper;
        PublishSubject<Inventory.Products> create = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(create, "PublishSubject.create()");
        this.purchaseEvents = create;
        // A stored pro flag is emitted right away to new subscribers.
        BehaviorSubject<Boolean> status;
        String expression;
        // The preference is read only here, so later writes to it reach subscribers only through
        // the explicit onNext calls elsewhere in this class.
        if (this.proVersionPrefs.getValue()) {
            status = BehaviorSubject.createDefault(true);
            expression = "BehaviorSubject.createDefault(true)";
        } else {
            // With no default the subject holds no value, so combineLatest consumers such as
            // WordSearcher.search emit nothing until the first onNext.
            status = BehaviorSubject.create();
            expression = "BehaviorSubject.create()";
        }
        Intrinsics.checkNotNullExpressionValue(status, expression);
        this.proStatus = status;
        // Shares the injected Billing instance; it is started in refreshPurchases, not here.
        Checkout forApplication = Checkout.forApplication(this.billing);
        Intrinsics.checkNotNullExpressionValue(forApplication, "Checkout.forApplication(billing)");
        this.checkoutForApp = forApplication;
    }

    // Accessors used by the companion and the anonymous callbacks.
    public static final AnalyticsTracker getAnalytics(BillingManager manager) {
        return manager.analytics;
    }

    // The categories whose lessons are bought; a restore without merge deletes their lessons but the free ones.
    public static final List<Integer> getPurchasedLessonIds() {
        return Companion.getPremiumCategoryIds();
    }

    public static final List<Integer> getFreeLessonIds() {
        return Companion.getFreeLessonIds();
    }

    public static final ArrayList accessPromoIds() {
        return promoIds;
    }

    public static final Subject getPurchaseEvents(BillingManager manager) {
        return manager.purchaseEvents;
    }

    public static final ArrayList accessPromoIdsExtra() {
        return promoIdsExtra;
    }

    public static final List accessAllPromoIds() {
        return allPromoIds;
    }

    public static final BooleanPreference getProVersionPrefs(BillingManager manager) {
        return manager.proVersionPrefs;
    }

    public static final Subject getProStatus(BillingManager manager) {
        return manager.proStatus;
    }

    /**
     * Each call creates, starts and stores a new ActivityCheckout for the given activity;
     * purchase, reloadInventory and handleActivityResult depend on it.
     */
    public final void startCheckout(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityCheckout forActivity = Checkout.forActivity(activity, this.billing);
        this.checkout = forActivity;
        if (forActivity != null) {
            forActivity.start();
        }
        // Billing logs through a main-thread logger configured by BillingConfiguration until
        // disconnect restores the default logger.
        Billing.setLogger(Billing.newMainThreadLogger(new BillingConfiguration()));
    }

    /**
     * Requests all purchases plus SKU details for both names under the "inapp" and "subs" types,
     * the two product types refreshPurchases reads back.
     */
    public final Inventory.Request buildInventoryRequest() {
        Inventory.Request create = Inventory.Request.create();
        create.loadAllPurchases();
        create.loadSkus("inapp", skuNames);
        create.loadSkus("subs", skuNames);
        Intrinsics.checkNotNullExpressionValue(create, "Inventory.Request.create\u2026dSkus(SUBSCRIPTION, SKUS)");
        return create;
    }

    /**
     * Decision order in the callback: a stored true flag with refresh false emits true without
     * inspecting products; an empty inventory emits false; otherwise the in-app product, then the
     * subscription product, decides. Example: stored false, refresh false, in-app product
     * unsupported, subscription SKU purchased and supported, so true is stored and emitted.
     */
    public final void refreshPurchases(final boolean refresh) {
        // The application checkout is stopped and started again on every call, so each inventory
        // load runs on a freshly started checkout.
        this.checkoutForApp.stop();
        this.checkoutForApp.start();
        this.checkoutForApp.loadInventory(buildInventoryRequest(), new Inventory.Callback() {
            @Override
            public final void onLoaded(Inventory.Products products) {
                Intrinsics.checkNotNullParameter(products, "products");
                boolean purchased = false;
                // Without a refresh request the stored pro flag is trusted.
                if (BillingManager.getProVersionPrefs(BillingManager.this).getValue() && !refresh) {
                    BillingManager.getProStatus(BillingManager.this).onNext(true);
                } else if (products.size() == 0) {
                    BillingManager.getProStatus(BillingManager.this).onNext(false);
                    if (refresh) {
                        BillingManager.getProVersionPrefs(BillingManager.this).setValue(false);
                    }
                } else {
                    // If the inventory has no "inapp" entry, the null check throws
                    // NullPointerException inside the callback.
                    Inventory.Product product = products.get("inapp");
                    Intrinsics.checkNotNullExpressionValue(product, "products.get(IN_APP)");
                    List<Sku> skus = product.getSkus();
                    Intrinsics.checkNotNullExpressionValue(skus, "product.skus");
                    boolean anyMatch = false;
                    // Stops at the first SKU reported as purchased; an empty SKU list leaves
                    // anyMatch false.
                    if (!(skus instanceof Collection) || !skus.isEmpty()) {
                        Iterator it = skus.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            } else if (product.isPurchased((Sku) it.next())) {
                                anyMatch = true;
                                break;
                            }
                        }
                    }
                    // A purchase counts only when the billing service supports this product type.
                    if (anyMatch && product.supported) {
                        purchased = true;
                    }
                    // Subscriptions are consulted only when no in-app SKU qualified. Example:
                    // full_version purchased but in-app unsupported falls through here, and a
                    // supported purchased subscription then sets purchased to true.
                    if (!purchased) {
                        Inventory.Product product2 = products.get("subs");
                        Intrinsics.checkNotNullExpressionValue(product2, "products.get(SUBSCRIPTION)");
                        List<Sku> skus2 = product2.getSkus();
                        Intrinsics.checkNotNullExpressionValue(skus2, "product.skus");
                        boolean anyMatch2 = false;
                        if (!(skus2 instanceof Collection) || !skus2.isEmpty()) {
                            Iterator it2 = skus2.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    break;
                                } else if (product2.isPurchased((Sku) it2.next())) {
                                    anyMatch2 = true;
                                    break;
                                }
                            }
                        }
                        if (anyMatch2 && product2.supported) {
                            purchased = true;
                        }
                    }
                    // Storing the result lets a later call with refresh false take the first
                    // branch without inspecting products.
                    BillingManager.getProVersionPrefs(BillingManager.this).setValue(purchased);
                    BillingManager.getProStatus(BillingManager.this).onNext(purchased);
                }
            }
        });
    }

    /** Whether the user has paid, now and on every change (observeProStatus). */
    public final Observable<Boolean> isProVersion() {
        return observeProStatus();
    }

    /**
     * The subject itself is returned, so each subscriber first receives the latest status, if one
     * exists.
     */
    public final Observable<Boolean> observeProStatus() {
        return this.proStatus;
    }

    /**
     * Does nothing before startCheckout or after disconnect; when it runs, only current
     * observePurchases subscribers see the loaded products.
     */
    public final void reloadInventory() {
        Checkout checkout2 = this.checkout;
        if (checkout2 != null) {
            checkout2.loadInventory(buildInventoryRequest(), new Inventory.Callback() {
                @Override
                public final void onLoaded(Inventory.Products it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    BillingManager.getPurchaseEvents(BillingManager.this).onNext(it);
                }
            });
        }
    }

    /**
     * Forwards the result of the billing screen so the activity checkout can finish a flow begun
     * in purchase; it is dropped when checkout is null.
     */
    public final void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        UiCheckout checkoutSession = this.checkout;
        if (checkoutSession != null) {
            checkoutSession.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * The click is sent to analytics before the null check, so it is recorded even when no
     * purchase flow starts.
     */
    public final void purchase(Sku sku) {
        Intrinsics.checkNotNullParameter(sku, "sku");
        AnalyticsTracker analyticsTracker = this.analytics;
        String str = sku.title;
        Intrinsics.checkNotNullExpressionValue(str, "sku.title");
        analyticsTracker.sendProductClicked(str);
        UiCheckout checkoutSession = this.checkout;
        if (checkoutSession != null) {
            checkoutSession.startPurchaseFlow(sku, null, new RequestListener<Purchase>() {
                @Override
                public void onSuccess(Purchase result) {
                    Intrinsics.checkNotNullParameter(result, "result");
                    BillingManager.this.reloadInventory();
                    BillingManager.getProVersionPrefs(BillingManager.this).setValue(true);
                    BillingManager.getProStatus(BillingManager.this).onNext(true);
                }

                @Override
                public void onError(int response, Exception e) {
                    Intrinsics.checkNotNullParameter(e, "e");
                    BillingManager.this.reloadInventory();
                    BillingManager.getAnalytics(BillingManager.this).sendProductError(response, e.getMessage());
                }
            });
        }
    }

    /**
     * Stops only the application checkout; the activity checkout stays until disconnect.
     */
    public final void disposeCheckout() {
        this.checkoutForApp.stop();
    }

    /**
     * Stops and clears the activity checkout and resets logging; call startCheckout again before
     * purchasing.
     */
    public final void disconnect() {
        UiCheckout checkoutSession = this.checkout;
        if (checkoutSession != null) {
            checkoutSession.stop();
        }
        this.checkout = null;
        Billing.setLogger(Billing.newLogger());
    }

    public final Observable<Inventory.Products> observePurchases() {
        return this.purchaseEvents;
    }
}
