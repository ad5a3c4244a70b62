package unnamed;

import android.util.Log;

import android.content.Context;

import org.solovyev.android.checkout.Billing;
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

    /**
     * What Billing needs to start: the store's public key that each purchase's signature is checked
     * against (Checkout's DefaultPurchaseVerifier). The app's own key is not in the code; this is a
     * key made for this build whose private half was not kept, so no purchase passes the check
     * and the user stays unpaid until a verified purchase is stored.
     */
    public static final String PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAiYFzPApac/tlNkcn6nJW0KOpRxsQCxPtNlXZ+NenbQdvff2ZujGsYE43jqhaEq3mZ+s0RZHtCaFZdVFC2pHGAgDqerJYTSnHrsxYsUg57MKcj1pbHTUzTy76vNfEmr0GL8zVd88XHE1vxTmVWmTkiGvwccBpR3o7N7rt19Ka/j+fHBh44vDc9KmN4pKGYbzgvHydHJHy//fP1QI3m6AQV0FQRsDlL5FS5Qkq9hhLPTy65SR0xNeDT2EcwQL/UnhPy8v4Td5t16cYKsKTewxWJ6FOJL5YNCV3xbjUsBlQAOIs5iIRZb1cp1mYpC0QUs+E21t+vIfaWS1xivbLNSRgswIDAQAB";

    /** Checkout's Billing for the application, checking purchases against PUBLIC_KEY. */
    public static Billing createBilling(Context context) {
        return createBilling(context, PUBLIC_KEY);
    }

    public static Billing createBilling(Context context, final String publicKey) {
        return new Billing(context.getApplicationContext(), new Billing.DefaultConfiguration() {
            @Override
            public String getPublicKey() {
                return publicKey;
            }
        });
    }
}
