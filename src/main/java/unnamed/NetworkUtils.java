/*
 * Static one-line wrappers over ConnectivityManager and NetworkCapabilities calls.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * <p>Helper class for platform-dependent operations on {@link ConnectivityManager}.</p>
 */
public abstract class NetworkUtils {
    /**
     * The platform returns null for a network it doesn't know, so check the result before passing
     * it to hasCapability.
     */
    public static final NetworkCapabilities getCapabilities(ConnectivityManager cm, Network network) {
        return cm.getNetworkCapabilities(network);
    }

    public static final boolean hasCapability(NetworkCapabilities cap, int networkCapability) {
        return cap.hasCapability(networkCapability);
    }

    public static final void unregisterCallback(
            ConnectivityManager cm,
            ConnectivityManager.NetworkCallback networkCallback) {
        // The platform throws IllegalArgumentException if this callback isn't currently
        // registered.
        cm.unregisterNetworkCallback(networkCallback);
    }
}
