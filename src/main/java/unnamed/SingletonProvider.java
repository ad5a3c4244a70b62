/*
 * Shared Resolver instance that passes each instance provider straight to
 * SingletonResolvers.resolve.
 */
package unnamed;

/**
 * Resolves instances through {@link SingletonResolvers}.
 */
public final class SingletonProvider implements Resolver {
	/**
	 * Created once, when the class loads.
	 */
	public static final SingletonProvider instance = new SingletonProvider();

	public static Resolver getInstance() {
		return instance;
	}

	@Override
	public Object resolve(InstanceProvider instanceProvider) {
		return SingletonResolvers.resolve(instanceProvider);
	}
}
