/*
 * Sends messages to Android logcat under the LOTTIE tag: debug output only when L.DBG is set, and
 * each distinct warning text just once.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class LogcatLogger implements LottieLogger {

  /**
   * Shared by every instance for the life of the process. Only the message text is the key, so a
   * later warning with a seen message is dropped whatever its exception.
   */
  public static final Set<String> loggedWarnings = new HashSet<>();

  @Override
  public void debug(String message) {
    logDebug(message, null);
  }

  @Override
  public void warning(String message, Throwable exception) {
    if (loggedWarnings.contains(message)) {
      return;
    }
    Log.w("LOTTIE", message, exception);
    loggedWarnings.add(message);
  }

  @Override
  public void warning(String message) {
    warning(message, null);
  }

  public void logDebug(String message, Throwable exception) {
    if (L.DBG) {
      Log.d("LOTTIE", message, exception);
    }
  }
}
