/*
 * Joins FusibleSource and Subscription into one type without adding members.
 */
package unnamed;

public interface TypedObservable<T> extends FusibleSource<T>, Subscription {
}
