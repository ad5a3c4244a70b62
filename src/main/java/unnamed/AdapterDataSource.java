/*
 * Exposes a Dagger AndroidInjector over plain objects through one getter.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface AdapterDataSource {
    AndroidInjector<Object> getDataSource();
}
