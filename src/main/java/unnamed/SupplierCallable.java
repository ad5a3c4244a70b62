/*
 * Wraps a ResultSupplier as a Callable: call returns whatever the supplier's get returns, on the
 * calling thread, each time it runs; of is a shorthand for the constructor.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * {@link ResultSupplier} adapter for the interface {@link Callable}.
 */
public final class SupplierCallable
  implements Callable
{
  public final ResultSupplier source;

  public SupplierCallable(final ResultSupplier source)
  {
    this.source = source;
  }

  public static Callable of(final ResultSupplier source)
  {
    return new SupplierCallable( source );
  }

  @Override
  public Object call()
  {
    return this.source.get();
  }
}
