package unnamed;

/**
 * Builds the pair of timer millis, read as long, and today's word count, read as int.
 */
public final class ProgressPairFactory extends FunctionReferenceImpl implements b92 {
    public static final ProgressPairFactory INSTANCE = new ProgressPairFactory();

    public ProgressPairFactory() {
        super(2, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object e(Object var1, Object var2) {
        return this.create(((Number) var1).longValue(), ((Number) var2).intValue());
    }

    public final Pair<Long, Integer> create(long p1, int p2) {
        return new Pair<>(p1, p2);
    }
}
