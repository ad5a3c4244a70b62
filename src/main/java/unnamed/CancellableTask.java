/*
 * Abstract task base joining BaseTask with Callable, yielding a V.
 */
package unnamed;

import java.util.concurrent.Callable;

public abstract class CancellableTask<V> extends BaseTask implements Callable<V> {}
