/*
 * Dagger factory that builds a Billing service from a ServiceModule, using an Application and a
 * name that are each taken from their provider at every get call.
 */
package unnamed;

import android.app.Application;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.solovyev.android.checkout.Billing;

public final class ServiceModuleFactory implements Factory<Billing> {
   public final ServiceModule module;
   public final Provider<Application> application;
   public final Provider<String> name;

   public ServiceModuleFactory(ServiceModule module, Provider<Application> application, Provider<String> name) {
      this.module = module;
      this.application = application;
      this.name = name;
   }

   @Override
   public Billing get() {
      // Each get calls the module again; nothing is kept here.
      return provideService(this.module, this.application.get(), this.name.get());
   }

   public static ServiceModuleFactory create(ServiceModule module, Provider<Application> application, Provider<String> name) {
      return new ServiceModuleFactory(module, application, name);
   }

   public static Billing provideService(ServiceModule instance, Application application, String name) {
      Billing service = instance.createService(application, name);
      // A null service from the module fails here with this message instead of being handed to
      // injection targets.
      Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
      return service;
   }
}
