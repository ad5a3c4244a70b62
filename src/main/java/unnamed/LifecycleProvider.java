/*
 * Gives access to an androidx Lifecycle through a single getter.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public interface LifecycleProvider {

  Lifecycle getLifecycle();

}
