/*
 * When run, logs a warning tagged FirebaseInstanceId naming the intent's action, then calls
 * finish() on the handler it was built with.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

public final class ServiceTimeoutRunnable implements Runnable {
	public final ServiceHandler handler;
	public final Intent intent;

	public ServiceTimeoutRunnable(ServiceHandler handler, Intent intent) {
		this.handler = handler;
		this.intent = intent;
	}

	@Override
	public final void run() {
		ServiceHandler serviceHandler = this.handler;
		String action = this.intent.getAction();
		// 61 is the combined length of the two fixed strings, and a null action is counted as the
		// text "null".
		StringBuilder sb = new StringBuilder(String.valueOf(action).length() + 61);
		sb.append("Service took too long to process intent: ");
		sb.append(action);
		sb.append(" App may get closed.");
		Log.w("FirebaseInstanceId", sb.toString());
		serviceHandler.finish();
	}
}
