/*
 * Declares a source that supplies a collection of Kit instances.
 */
package unnamed;

import java.util.Collection;

public interface KitProvider {

  Collection<? extends Kit> getKits();
}
