/*
 * Tracks whether the device has a usable network and publishes it as pairs of (connected, first
 * callback event). When the LiveData gains its first active observer, refreshState sets the
 * current state at once with the second flag false, and then a network callback is registered.
 * That callback posts each later available or lost event from the callback thread. Only the first
 * event after construction carries true as its second flag. When the last observer goes inactive,
 * the callback is unregistered.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Build

import androidx.lifecycle.LiveData

// Emits pairs of (connected, first network callback event)
class ConnectivityLiveData(
    private val context: Context
) : LiveData<Pair<Boolean, Boolean>>() {

    private var connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Created once per LiveData and reused on every activation, so the initial flag is not reset
     * when the callback is registered again.
     */
    private var networkCallback: NetworkCallback = ConnectivityCallback(this)

    private class ConnectivityCallback(
        val liveData: ConnectivityLiveData
    ) : NetworkCallback() {

        // Only the first onAvailable or onLost call sees this as true, whichever arrives first.
        private var initial: Boolean = true

        override fun onAvailable(network: Network) {
            // Example: available then lost yields (true, true) and then (false, false).
            val value: Pair<Boolean, Boolean> = if (initial) {
                initial = false
                true to true
            } else {
                true to false
            }

            // postValue is needed because network callbacks do not run on the main thread; several
            // posts in quick succession may reach observers only as the latest value.
            liveData.postValue(value)
        }

        override fun onLost(network: Network) {
            val value: Pair<Boolean, Boolean> = if (initial) {
                initial = false
                false to true
            } else {
                false to false
            }

            liveData.postValue(value)
        }
    }

    override fun onActive() {
        super.onActive()

        // Runs before registration so observers get the current state straight away; setValue
        // requires the main thread, which is where onActive is called.
        refreshState()

        // API 24 and above follow the system default network; older versions request networks that
        // have cellular or Wi-Fi transport.
        if (Build.VERSION.SDK_INT >= 24) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            val builder: NetworkRequest.Builder = NetworkRequest.Builder().apply {
                addTransportType(TRANSPORT_CELLULAR)
                addTransportType(TRANSPORT_WIFI)
            }

            connectivityManager.registerNetworkCallback(builder.build(), networkCallback)
        }
    }

    private fun refreshState() {
        var isConnected = false

        if (Build.VERSION.SDK_INT >= 29) {
            val networkCapabilities: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(
                connectivityManager.activeNetwork
            )

            // Null capabilities, as when there is no active network, make every check false.
            val hasTransport: (Int) -> Boolean = {
                networkCapabilities?.hasTransport(it) ?: false
            }

            if (hasTransport(TRANSPORT_CELLULAR) || hasTransport(TRANSPORT_WIFI) || hasTransport(TRANSPORT_ETHERNET)
            ) {
                isConnected = true
            }
        } else {
            val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            // Below API 29, a network that is still connecting also counts as connected.
            if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                isConnected = true
            }
        }

        // A false second flag marks a polled state rather than a callback event.
        setValue(isConnected to false)
    }

    override fun onInactive() {
        super.onInactive()

        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
