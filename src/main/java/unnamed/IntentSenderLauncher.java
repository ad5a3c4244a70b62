/*
 * Hook for launching an IntentSender with a request code; failures surface as SendIntentException.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

public interface IntentSenderLauncher {

  void startIntentSender(IntentSender intentSender, int requestCode, Intent intent)
      throws IntentSender.SendIntentException;

}
