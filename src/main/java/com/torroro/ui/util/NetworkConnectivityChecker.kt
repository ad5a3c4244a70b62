/*
 * Registers a receiver for connectivity-change broadcasts when constructed and unregisters it when
 * the given lifecycle owner reaches ON_DESTROY. On each broadcast the receiver reads the current
 * connected state and pushes that boolean to every listener in a weak-keyed set. Callers can also
 * poll the state directly with isNetworkConnected.
 */
package com.torroro.ui.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import java.util.Collections
import java.util.WeakHashMap

class NetworkConnectivityChecker(
    private val context: Context,
    lifecycleOwner: LifecycleOwner,
) {

    interface ConnectivityListener {
        fun onConnectivityChanged(isConnected: Boolean)
    }

    private val connectivityReceiver = ConnectivityReceiver()
    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * The set is backed by a WeakHashMap, so listeners are compared by equals and hashCode, and
     * adding an equal listener twice stores it once.
     */
    private val listeners =
        Collections.newSetFromMap(WeakHashMap<ConnectivityListener, Boolean>())

    init {
        context.registerReceiver(connectivityReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // This ties the receiver's registration to the owner's lifetime; without it the
                // receiver, and through it this checker, would stay registered with the context.
                context.unregisterReceiver(connectivityReceiver)
            }
        })
    }

    /**
     * When there is no active network, activeNetworkInfo is null, and the result is false.
     */
    fun isNetworkConnected() = connectivityManager.activeNetworkInfo?.isConnected ?: false

    /** The listener is told of each connectivity change while it is held elsewhere. */
    fun addListener(listener: ConnectivityListener) {
        listeners.add(listener)
    }

    inner class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The state is read once per broadcast, so every listener gets the same value, and the
            // intent's extras are not read.
            val isNetworkConnected = isNetworkConnected()

            for (listener in listeners) {
                listener.onConnectivityChanged(isNetworkConnected)
            }
        }
    }
}
