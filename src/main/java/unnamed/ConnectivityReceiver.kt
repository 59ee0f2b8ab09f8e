/*
 * Turns connectivity broadcasts into status changes on the monitor. Each broadcast asks the
 * monitor for the current state and notifies it only when that state differs from the last one
 * seen.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The connectivity broadcasts, where the monitor (KeyClickAction kind 6) has no ConnectivityManager
 * to ask: a change from disconnected to connected makes the network reachable, and the reverse
 * unreachable.
 */
class ConnectivityReceiver(val monitor: KeyClickAction) : BroadcastReceiver() {
    /**
     * Starts false, so the first broadcast while connected reports true, and one while
     * disconnected reports nothing.
     */
    var connected = false

    override fun onReceive(context: Context, intent: Intent) {
        val now = monitor.isConnected()
        // Repeated broadcasts with the same state are ignored, so notifyStatus runs once per
        // change.
        if (now != connected) {
            connected = now
            monitor.notifyStatus(now)
        }
    }
}
