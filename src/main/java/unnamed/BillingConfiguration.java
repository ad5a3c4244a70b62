package unnamed;

import android.util.Log;

import org.solovyev.android.checkout.Logger;

/**
 * The Checkout library's log output, which BillingManager.startCheckout hands to Billing.setLogger
 * (wrapped to run on the main thread): each call goes to android.util.Log.
 */
public final class BillingConfiguration implements Logger {
    @Override public void v(String tag, String msg) { Log.v(tag, msg); }
    @Override public void v(String tag, String msg, Throwable e) { Log.v(tag, msg, e); }
    @Override public void d(String tag, String msg) { Log.d(tag, msg); }
    @Override public void d(String tag, String msg, Throwable e) { Log.d(tag, msg, e); }
    @Override public void i(String tag, String msg) { Log.i(tag, msg); }
    @Override public void i(String tag, String msg, Throwable e) { Log.i(tag, msg, e); }
    @Override public void w(String tag, String msg) { Log.w(tag, msg); }
    @Override public void w(String tag, String msg, Throwable e) { Log.w(tag, msg, e); }
    @Override public void e(String tag, String msg) { Log.e(tag, msg); }
    @Override public void e(String tag, String msg, Throwable e) { Log.e(tag, msg, e); }
}
