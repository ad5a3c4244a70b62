/*
 * Contract for a pool of reusable arrays requested by size and class.
 */
package unnamed;

public interface ArrayPool {
    void clearMemory();

    void trimToSize(int level);

    <T> void put(T array);

    <T> T get(int size, Class<T> arrayClass);

    <T> T getExact(int size, Class<T> arrayClass);
}
