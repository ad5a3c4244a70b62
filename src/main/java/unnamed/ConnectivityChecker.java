package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

/**
 * Tells whether the device has a network connection. While it is subscribed (from construction
 * until dispose() or unsubscribe()) it follows the default network through a network callback.
 */
public final class ConnectivityChecker {

    private static final String TAG = "ConnectivityChecker";

    private final ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback callback;
    private volatile boolean available;

    public ConnectivityChecker(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        this.available = queryConnected();
        subscribe();
    }

    /**
     * True when there is a connected network: while subscribed, as the network callback last saw it;
     * after dispose(), asked of the ConnectivityManager.
     */
    public boolean isConnected() {
        synchronized (this) {
            if (callback != null) {
                return available;
            }
        }
        return queryConnected();
    }

    /** Same as {@link #isConnected()} (the older screens' name for it). */
    public boolean isOnline() {
        return isConnected();
    }

    /** Stops following network changes. */
    public synchronized void dispose() {
        if (callback != null && connectivityManager != null) {
            try {
                connectivityManager.unregisterNetworkCallback(callback);
            } catch (RuntimeException e) {
                Log.w(TAG, "Unable to unregister the network callback", e);
            }
        }
        callback = null;
    }

    /** Same as {@link #dispose()}. */
    public void unsubscribe() {
        dispose();
    }

    private synchronized void subscribe() {
        if (connectivityManager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                available = true;
            }

            @Override
            public void onLost(Network network) {
                available = queryConnected();
            }
        };
        try {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
            callback = networkCallback;
        } catch (RuntimeException e) {
            Log.w(TAG, "Unable to register a network callback", e);
        }
    }

    @SuppressWarnings("deprecation")
    private boolean queryConnected() {
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
