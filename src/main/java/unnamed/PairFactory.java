package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to ResourcePair's two-argument constructor; used as the zip combiner for
 * status and count.
 */
public final class PairFactory extends FunctionReferenceImpl implements Function2<Boolean, Integer, ResourcePair<? extends Boolean, ? extends Integer>>
{
    public static final PairFactory INSTANCE;
    
    static {
        INSTANCE = new PairFactory();
    }
    
    public PairFactory() {
        super(2, ResourcePair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 0);
    }
    
    @Override
    public final ResourcePair<Boolean, Integer> invoke(final Boolean p1, final Integer p2) {
        return new ResourcePair<Boolean, Integer>(p1, p2);
    }
}
