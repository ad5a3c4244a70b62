package unnamed;

/**
 * A functional interface (callback) that computes a boolean value of the input parameter.
 *
 * @param <T> the input type
 */
public interface ThrowingPredicate<T> {
    /**
     * Computes the boolean value of the input parameter.
     * @param t1 the parameter
     * @return the computed boolean value
     * @throws Exception on error
     */
    boolean test(T t1) throws Exception;
}
