package unnamed;

/**
 * {@link QuadFunction} adapter for the interface {@link QuadResolver}.
 */
public final class QuadFunctionAdapter
  implements QuadFunction
{
  public final QuadResolver delegate;

  public QuadFunctionAdapter(final QuadResolver delegate)
  {
    this.delegate = delegate;
  }

  @Override
  public final Object apply(final Object a, final Object b, final Object c, final Object d)
  {
    // Passes all four arguments through unchanged and in order, and returns the result as is.
    return this.delegate.resolve(a, b, c, d);
  }
}
