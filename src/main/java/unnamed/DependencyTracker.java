package unnamed;

import java.util.Collection;

/**
 * Тип, позволяющий работать с зависимостями.
 *
 * @param <T> тип зависимости.
 */
public interface DependencyTracker<T> {

    /**
     * Добавляет зависимость.
     *
     * @param dependency новая зависимость.
     */
    void addDependency(T dependency);

    /**
     * Проверяет, удовлетворены ли зависимости.
     *
     * @return true, если все зависимости удовлетворены, иначе false.
     */
    boolean areDependenciesMet();

    /**
     * Возвращает зависимости.
     *
     * @return коллекция зависимостей.
     */
    Collection<T> getDependencies();
}
