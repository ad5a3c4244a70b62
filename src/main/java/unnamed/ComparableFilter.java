/*
 * Declares one test on a value of a self-comparable type, answering whether it matches.
 */
package unnamed;

public interface ComparableFilter<T extends Comparable<? super T>> {

    boolean matches(T object);
}
