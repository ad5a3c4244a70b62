/*
 * Sends messages to Android's Log only when their priority passes a threshold. isLoggable lets a
 * priority through when it is at or above minLogLevel, and otherwise leaves the decision to
 * Log.isLoggable for that tag. Each level method passes its own fixed priority number, and the
 * two-argument overloads forward a null throwable. println skips the check entirely when isForced
 * is true.
 */
package unnamed;

import android.util.Log;

public class AndroidLogger implements Logger {
   public int minLogLevel;

   public AndroidLogger() {
      // The default of 4 equals the number info() passes, so info (4), warn (5) and error (6)
      // always pass while debug (3) and verbose (2) fall back to the tag check.
      minLogLevel = 4;
   }

   public AndroidLogger(int minLogLevel) {
      this.minLogLevel = minLogLevel;
   }

   @Override
   public boolean isLoggable(String tag, int type) {
      boolean loggable;
      // With minLogLevel 4, debug's 3 fails this test, so the message goes out only if
      // Log.isLoggable(tag, 3) is true for that tag.
      if (this.minLogLevel <= type) {
         loggable = true;
      } else {
         loggable = Log.isLoggable(tag, type);
      }

      return loggable;
   }

   @Override
   public void debug(String tag, String msg) {
      debug(tag, msg, null);
   }

   @Override
   public void debug(String tag, String msg, Throwable tr) {
      if (this.isLoggable(tag, 3)) {
         Log.d(tag, msg, tr);
      }

   }

   @Override
   public void error(String tag, String msg) {
      error(tag, msg, null);
   }

   @Override
   public void error(String tag, String msg, Throwable tr) {
      if (this.isLoggable(tag, 6)) {
         Log.e(tag, msg, tr);
      }

   }

   @Override
   public void info(String tag, String msg) {
      info(tag, msg, null);
   }

   public void info(String tag, String msg, Throwable tr) {
      if (this.isLoggable(tag, 4)) {
         Log.i(tag, msg, tr);
      }

   }

   @Override
   public void log(int level, String tag, String msg) {
      println(level, tag, msg, false);
   }

   @Override
   public void println(int priority, String tag, String msg, boolean isForced) {
      // With isForced true, the priority test is skipped and the message is written whatever
      // minLogLevel is.
      if (isForced || this.isLoggable(tag, priority)) {
         Log.println(priority, tag, msg);
      }

   }

   @Override
   public void verbose(String tag, String msg) {
      verbose(tag, msg, null);
   }

   public void verbose(String tag, String msg, Throwable tr) {
      if (this.isLoggable(tag, 2)) {
         Log.v(tag, msg, tr);
      }

   }

   @Override
   public void warn(String tag, String msg) {
      warn(tag, msg, null);
   }

   @Override
   public void warn(String tag, String msg, Throwable tr) {
      if (this.isLoggable(tag, 5)) {
         Log.w(tag, msg, tr);
      }

   }
}
