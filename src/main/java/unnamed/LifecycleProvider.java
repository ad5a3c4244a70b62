package unnamed;

/**
 * Exposes the lifecycle owned by the implementing class.
 */
public interface LifecycleProvider {

  ud getLifecycle();

}
