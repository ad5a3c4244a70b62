package unnamed;

import org.solovyev.android.checkout.Billing;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The graph's BillingManager: Checkout's Billing (ServiceInterfaceFactory), the stored pro flag and
 * the analytics tracker.
 */
public final class BillingManagerFactory implements Factory<BillingManager> {
    public final Provider<Billing> billingProvider;
    public final Provider<BooleanPreference> proVersionProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;

    public BillingManagerFactory(Provider<Billing> billingProvider, Provider<BooleanPreference> proVersionProvider, Provider<AnalyticsTracker> analyticsProvider) {
        this.billingProvider = billingProvider;
        this.proVersionProvider = proVersionProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static BillingManagerFactory create(Provider<Billing> billingProvider, Provider<BooleanPreference> proVersionProvider, Provider<AnalyticsTracker> analyticsProvider) {
        return new BillingManagerFactory(billingProvider, proVersionProvider, analyticsProvider);
    }

    @Override
    public BillingManager get() {
        return new BillingManager(billingProvider.get(), proVersionProvider.get(), analyticsProvider.get());
    }
}
