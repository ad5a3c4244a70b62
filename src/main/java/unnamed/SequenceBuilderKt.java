/*
 * Turns a suspending block into an Iterator whose elements are produced as the block runs.
 */
package unnamed;

import java.util.Iterator;

public class SequenceBuilderKt {
    public static final <T> Iterator<T> iterator(BinaryFunction<? super SequenceYieldScope<? super T>, ? super Continuation2<? super Unit>, ? extends Object> block) {
        Intrinsics.e(block, "block");
        // The iterator is passed twice to the coroutine factory, as the second and third argument,
        // and the coroutine that comes back becomes the iterator's next step.
        SequenceIterator iterator = new SequenceIterator<>();
        iterator.setNextStep(CoroutineFactory.create(block, iterator, iterator));
        return iterator;
    }
}
