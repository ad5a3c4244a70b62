/*
 * Declares six progress lifecycle callbacks, from start through save, clear and failure, each
 * receiving a LifecycleProvider.
 */
package unnamed;

public interface ProgressListener extends BaseListener {
	void onProgressStarted(LifecycleProvider provider);

	void onProgressUpdated(LifecycleProvider provider);

	void onProgressReset(LifecycleProvider provider);

	void onProgressSaved(LifecycleProvider provider);

	void onProgressCleared(LifecycleProvider provider);

	void onProgressFailed(LifecycleProvider provider);
}
