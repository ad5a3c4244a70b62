package unnamed;

import dagger.internal.Factory;

/** The billing key the graph hands to ServiceInterfaceFactory (BillingConfiguration.PUBLIC_KEY). */
public final class ServiceNameFactory implements Factory<String> {
    public final PreferencesModule module;

    public ServiceNameFactory(PreferencesModule module) {
        this.module = module;
    }

    public static ServiceNameFactory create(PreferencesModule module) {
        return new ServiceNameFactory(module);
    }

    @Override
    public String get() {
        return BillingConfiguration.PUBLIC_KEY;
    }
}
