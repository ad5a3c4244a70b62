package unnamed;

/**
 * Adapts b92 to xt1 by forwarding both arguments to e unchanged.
 */
public final class BiFunctionAdapter implements xt1 {
    public final b92 function;

    public BiFunctionAdapter(b92 function) {
        this.function = function;
    }

    @Override
    public final Object a(Object first, Object second) {
        return function.e(first, second);
    }
}
