/*
 * Single shared InstanceFactory whose provide call returns whatever ProviderHelper.getInstance
 * gives for the provider.
 */
package unnamed;

public final class LazyProvider implements InstanceFactory {
  public static final LazyProvider INSTANCE = new LazyProvider();

  public static InstanceFactory getInstance() {
    return INSTANCE;
  }

  @Override public Object provide(InstanceProvider provider) {
    return ProviderHelper.getInstance(provider);
  }
}
