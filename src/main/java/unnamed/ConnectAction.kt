/*
 * Starts the store connection for restoring purchases: it attaches a context to a ListenerHolder,
 * then starts that holder with the holder's own listener.
 */
package unnamed

import android.content.Context

/**
 * The restore of the purchases from the settings: start connects to the store through the
 * holder of its listener (listenerHolder, a ListenerHolder whose listener is a
 * BillingConnectionListener), which hears when the store can be asked.
 */
class ConnectAction {
    var listenerHolder: Any? = null

    fun start(context: Context?) {
        // A null holder makes start return quietly; a holder of any other type fails the cast with
        // ClassCastException.
        val holder = listenerHolder as ListenerHolder? ?: return
        holder.attach(context)
        // The holder's listener must be a BillingConnectionListener, or this cast throws.
        holder.start(holder.listener as BillingConnectionListener)
    }
}
