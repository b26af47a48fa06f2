/*
 * Logs network events reported by ConnectivityManager and keeps no state. Each override calls the
 * base method first, then writes one line through Logs.
 */
package com.dradedex.mrga.feature.web

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.logging.Logs

/**
 * AccessWebActivity registers a fresh instance in each onStart and unregisters it in onStop.
 */
class NetworkStateListener : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        Logs.log("Network available $network")
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        Logs.log("Capabilities changed $networkCapabilities")
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        Logs.log("Network lost $network")
    }

    override fun onUnavailable() {
        super.onUnavailable()
        Logs.log("Network Unavailable")
    }
}
