/*
 * Static helper that builds a ClassKeyedProvider from two maps of component-builder providers, one
 * keyed by class and one keyed by string.
 */
package unnamed;

import java.util.Map;

public final class ClassKeyedProviderFactory<T> implements Factory<ClassKeyedProvider<T>> {


    public static <T> ClassKeyedProvider<T> create(Map<Class<?>, DaggerProvider<ComponentBase2.Builder<?>>> contributionsWithClassKey, Map<String, DaggerProvider<ComponentBase2.Builder<?>>> contributionsWithStringKey) {
        return new ClassKeyedProvider<T>(contributionsWithClassKey, contributionsWithStringKey);
    }
}
