/*
 * Callable whose call() drops the throws clause, so callers need not catch checked exceptions.
 */
package unnamed;

import java.util.concurrent.Callable;

public interface ResultCallable<V> extends Callable<V> {
    V call();
}
