package unnamed;

/**
 * Declares no members of its own; only R is passed to kotlin.Function.
 */
public interface SixArgFunction<P1, P2, P3, P4, P5, P6, R> extends kotlin.Function<R> {
}
