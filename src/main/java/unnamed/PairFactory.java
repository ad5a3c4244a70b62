/*
 * Exposes the Pair constructor as a two-argument function. invoke builds a new Pair from its
 * arguments in their given order, and the shared INSTANCE serves as a combiner for zip.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PairFactory extends FunctionReferenceImpl implements Function2
{
    public static final PairFactory INSTANCE;
    
    static {
        INSTANCE = new PairFactory();
    }
    
    public PairFactory() {
        super(2, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 0);
    }
    
    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return new Pair<Object, Object>(p1, p2);
    }
}
