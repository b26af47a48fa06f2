/*
 * Reports connectivity changes: on each broadcast it asks ConnectivityManager for the active
 * network and calls either onConnected or onDisconnected. Both callbacks start as shared
 * do-nothing objects, so a broadcast that arrives before they are replaced has no effect.
 */
package network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

class ConnectivityReceiver : BroadcastReceiver() {

    var onConnected: () -> Unit = DefaultConnectedAction.instance

    var onDisconnected: () -> Unit = DefaultDisconnectedAction.instance

    override fun onReceive(context: Context, intent: Intent) {
        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connMgr.activeNetworkInfo
        // No active network at all counts as disconnected, the same as a network that is not
        // connected.
        val isConnected = activeNetwork?.isConnected ?: false
        (if(isConnected) {
            onConnected
        } else {
            onDisconnected
        })()
    }

    private class DefaultConnectedAction : () -> Unit {
        override fun invoke() { /* nothing */ }
        companion object {
            val instance = DefaultConnectedAction()
        }
    }

    private class DefaultDisconnectedAction : () -> Unit {
        override fun invoke() { /* nothing */ }
        companion object {
            val instance = DefaultDisconnectedAction()
        }
    }
}
