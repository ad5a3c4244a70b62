/*
 * Declares lookups by Class for one instance, a DependencyProvider, a set of instances, or a
 * provider of such a set.
 */
package unnamed;

import java.util.Set;

public interface InstanceProvider {
    <T> T getInstance(Class<T> clazz);

    <T> DependencyProvider<T> getProvider(Class<T> clazz);

    <T> DependencyProvider<Set<T>> getSetProvider(Class<T> clazz);

    <T> Set<T> getSet(Class<T> clazz);
}
