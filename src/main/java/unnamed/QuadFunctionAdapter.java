/*
 * Lets a Kotlin four-argument function serve where the RxJava Function4 is expected: apply passes
 * its four arguments, in order, to the delegate's invoke and returns its result.
 */
package unnamed;

import kotlin.jvm.functions.Function4;

/**
 * {@link QuadFunction} adapter for the interface {@link QuadResolver}.
 */
public final class QuadFunctionAdapter
  implements io.reactivex.functions.Function4
{
  public final Function4 delegate;

  public QuadFunctionAdapter(final Function4 delegate)
  {
    this.delegate = delegate;
  }

  @Override
  public final Object apply(final Object a, final Object b, final Object c, final Object d)
  {
    return this.delegate.invoke(a, b, c, d);
  }
}
