/*
 * attach must be called before start, because start reads the billing client from the
 * BillingManager that attach stores in target.
 */
package unnamed;

import android.content.Context;

/**
 * Kind 11: runs a connection listener once the billing client of the app's billing manager is
 * connected (at once when it already is).
 */
public final class ListenerHolder {
    public final byte kind;
    public Object target;

    public ListenerHolder(byte kind) {
        this.kind = kind;
    }

    public void attach(Context context) {
        target = BillingManager.getInstance(context);
    }

    public void start(BillingConnectionListener listener) {
        BillingClientWrapper client = ((BillingManager) target).billingClient;
        if (client.isReady()) {
            // When the client is already connected, the listener is told at once with a
            // BillingOutcome of code 0 and an empty message, and no new connection is started.
            listener.onSetupFinished(new BillingOutcome(0, ""));
        } else {
            client.startConnection(listener);
        }
    }

    // Kinds 26 and 27: the listener told when a popup of the dialog coordinator closes.
    public Object listener;
}
