/*
 * Adds to a simple queue an int-valued request for a fusion mode.
 */
package unnamed;

import io.reactivex.internal.fuseable.SimpleQueue;

public interface FusibleSource<T> extends SimpleQueue<T>
{
    int requestFusion(final int mode);
}
