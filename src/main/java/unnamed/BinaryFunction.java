/*
 * Declares a function type taking two arguments and returning R, under the TypedFunction<R> type.
 */
package unnamed;

public interface BinaryFunction<P1, P2, R> extends TypedFunction<R> {
    R apply(P1 p1, P2 p2);
}
