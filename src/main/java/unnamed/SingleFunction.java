/*
 * Callback that turns an RxSingle of T into a value of type R.
 */
package unnamed;

public interface SingleFunction<T, R> {
    R apply(RxSingle<T> rxSingle);
}
