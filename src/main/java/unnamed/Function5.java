/*
 * Typed marker for a function of five parameters returning R.
 */
package unnamed;

import kotlin.Function;

public interface Function5<P1, P2, P3, P4, P5, R> extends Function<R> {
}
