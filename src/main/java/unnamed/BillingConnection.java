/*
 * Keeps a billing client and its setup listeners; notifySetupFinished hands each listener a
 * BillingOutcome carrying the status's code and message.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A connection of the billing client being set up; the listeners are told how the setup ended.
 */
public class BillingConnection {
    public final BillingClientWrapper client;
    public final ArrayList<BillingConnectionListener> listeners = new ArrayList<>();

    public BillingConnection(BillingClientWrapper client) {
        this.client = client;
    }

    public void notifySetupFinished(BillingStatus status) {
        BillingOutcome outcome = new BillingOutcome(status.code, status.message);
        // Loops over a copy, so listeners may register or unregister during a callback without a
        // ConcurrentModificationException.
        for (BillingConnectionListener listener : new ArrayList<>(listeners)) {
            listener.onSetupFinished(outcome);
        }
    }
}
