/*
 * NetworkCallback that passes reachability to a KeyClickAction: onAvailable reports true and
 * onLost reports false. It keeps no per-network bookkeeping, so the last event received wins.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network

/**
 * Kind 1: the default network as the connectivity monitor (KeyClickAction kind 6) follows it: one
 * that comes makes the network reachable, its loss unreachable.
 */
class DefaultNetworkWatcher(val monitor: KeyClickAction, val kind: Byte) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        monitor.notifyStatus(true)
    }

    override fun onLost(network: Network) {
        monitor.notifyStatus(false)
    }
}
