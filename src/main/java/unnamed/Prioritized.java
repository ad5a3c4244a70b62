/*
 * Comparable items that also report a TaskPriority through getPriority.
 */
package unnamed;

public interface Prioritized<T>
extends Comparable<T> {
    TaskPriority getPriority();
}
