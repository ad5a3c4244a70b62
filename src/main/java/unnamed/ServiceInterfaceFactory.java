package unnamed;

import android.app.Application;

import org.solovyev.android.checkout.Billing;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The graph's billing service interface: Checkout's Billing for the application, checking
 * purchases against the key ServiceNameFactory gives (BillingConfiguration.PUBLIC_KEY).
 */
public final class ServiceInterfaceFactory implements Factory<Billing> {
    public final ServiceModule module;
    public final Provider<Application> applicationProvider;
    public final Provider<String> publicKeyProvider;

    public ServiceInterfaceFactory(ServiceModule module, Provider<Application> applicationProvider, Provider<String> publicKeyProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.publicKeyProvider = publicKeyProvider;
    }

    public static ServiceInterfaceFactory create(ServiceModule module, Provider<Application> applicationProvider, Provider<String> publicKeyProvider) {
        return new ServiceInterfaceFactory(module, applicationProvider, publicKeyProvider);
    }

    @Override
    public Billing get() {
        return BillingConfiguration.createBilling(applicationProvider.get(), publicKeyProvider.get());
    }
}
