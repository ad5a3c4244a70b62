/*
 * Runs as the Robolectric application for the profile screen tests and builds the objects the
 * purchase, about and FAQ screens would otherwise get from the app's graph. onCreate first
 * registers a billing binder that records every requested product in a static list. It then builds
 * the stored pro flag, the analytics tracker and a BillingManager over them. An activity lifecycle
 * callback fills each of these screens before its own onCreate runs. Its view models come from a
 * factory whose providers read the current billingManager field, so replacing the manager through
 * setPaid reaches activities created afterwards.
 */
package com.torroro.words.screen.purchase;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.android.vending.billing.InAppBillingStandIn;
import com.torroro.words.screen.about.AboutActivity;
import com.torroro.words.screen.faq.FaqActivity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import unnamed.AnalyticsManager;
import unnamed.AnalyticsTracker;
import unnamed.PreferencesModule;
import unnamed.ServiceModule;
import unnamed.BillingManager;
import unnamed.BooleanPreference;
import unnamed.LanguageSelectViewModel;
import unnamed.MapViewModelFactory;
import unnamed.PurchaseActivityInjector;
import unnamed.PurchaseViewModel;

/**
 * The host of the profile screens' tests: binds the store's billing service stand-in (as the
 * device's store would be there), and fills what the app's graph injects into the purchase, about
 * and FAQ screens: one BillingManager on Checkout's Billing with the app's key, the stored pro flag,
 * the analytics tracker and the view model factory.
 */
public class ProfileTestApp extends Application {
    /**
     * Built in onCreate and again in setPaid. The factory providers read this field each time they
     * run, not when the factory is built.
     */
    public BillingManager billingManager;
    public AnalyticsTracker analytics;
    /**
     * Stored in app-prefs.xml under isProVersionPreference, defaulting to false, so a fresh app is
     * unpaid until setPaid writes true.
     */
    public BooleanPreference proVersion;
    /** The products the user asked the store to buy. */
    public static final java.util.List<String> buyRequests = new java.util.ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Bound before anything below is built, so the billing service is registered before
        // BillingManager can reach it.
        bindStore(this);
        SharedPreferences prefs = getSharedPreferences("app-prefs.xml", Context.MODE_PRIVATE);
        proVersion = new BooleanPreference(prefs, "isProVersionPreference", false);
        analytics = new AnalyticsTracker(new AnalyticsManager(this));
        billingManager = new BillingManager(new ServiceModule().createService(this, new PreferencesModule().getStaticKey()), proVersion, analytics);
        registerActivityLifecycleCallbacks(new Injector());
    }

    /** What the device's store does: Checkout's bind intent reaches the billing service stand-in. */
    public static void bindStore(Application application) {
        // Robolectric resolves any bindService call for this intent to the given component and
        // binder. Both buy methods record the SKU and then defer to the superclass, so either call
        // path the client uses is captured.
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                InAppBillingStandIn.bindIntent(), InAppBillingStandIn.COMPONENT, new InAppBillingStandIn.StoreBinder() {
                    @Override
                    public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String payload, Bundle extra) {
                        buyRequests.add(sku);
                        return super.getBuyIntentExtraParams(apiVersion, packageName, sku, type, payload, extra);
                    }

                    @Override
                    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
                        buyRequests.add(sku);
                        return super.getBuyIntent(apiVersion, packageName, sku, type, payload);
                    }
                });
    }

    /** What a paid user has: the pro flag stored after a verified purchase. Only tests set it. */
    public void setPaid() {
        // The flag is written before the manager is rebuilt, so the new BillingManager sees it as
        // paid from construction. Activities that were already injected keep the old manager.
        proVersion.setValue(true);
        billingManager = new BillingManager(new ServiceModule().createService(this, new PreferencesModule().getStaticKey()), proVersion, analytics);
    }

    public MapViewModelFactory factory() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> creators = new HashMap<>();
        // Each provider builds a fresh view model on request and reads billingManager and
        // analytics at that moment.
        creators.put(PurchaseViewModel.class, () -> new PurchaseViewModel(billingManager, analytics));
        creators.put(LanguageSelectViewModel.class, LanguageSelectViewModel::new);
        creators.put(com.torroro.words.screen.profile.ProfileViewModel.class,
                () -> new com.torroro.words.screen.profile.ProfileViewModel(this, billingManager, analytics));
        return new MapViewModelFactory(creators);
    }

    /**
     * Uses onActivityPreCreated, which runs before the activity's onCreate, so the injected fields
     * are set before the screen reads them. Activities of any other type are left untouched.
     */
    class Injector implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityPreCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            if (activity instanceof PurchaseActivity) {
                PurchaseActivity purchase = (PurchaseActivity) activity;
                // Each screen gets a new factory, which captures the manager that is current when
                // the activity is created.
                purchase.viewModelFactory = factory();
                PurchaseActivityInjector.injectPresenter(purchase, billingManager);
            } else if (activity instanceof AboutActivity) {
                ((AboutActivity) activity).viewModelFactory = factory();
                ((AboutActivity) activity).analyticsHelper = analytics;
            } else if (activity instanceof FaqActivity) {
                ((FaqActivity) activity).viewModelFactory = factory();
                ((FaqActivity) activity).analyticsHelper = analytics;
            }
        }

        /**
         * These callbacks do nothing; they exist only because the interface declares them.
         */
        @Override public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) { }
        @Override public void onActivityStarted(@NonNull Activity activity) { }
        @Override public void onActivityResumed(@NonNull Activity activity) { }
        @Override public void onActivityPaused(@NonNull Activity activity) { }
        @Override public void onActivityStopped(@NonNull Activity activity) { }
        @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) { }
        @Override public void onActivityDestroyed(@NonNull Activity activity) { }
    }
}
