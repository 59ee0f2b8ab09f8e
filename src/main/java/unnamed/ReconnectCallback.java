/*
 * Waits for a billing connection and then resumes a product query. Setup outcome 0 sends kind 0 to
 * queryInAppWithCallback and any other kind to querySubsProducts with true, passing source and
 * skus unchanged. A failed setup and a dropped connection both end in manager.dispatchError.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Once the store is connected, runs the query the billing manager could not: kind 0 the
 * one-time products of a restore, kind 1 the subscriptions (pending purchases included).
 */
public final class ReconnectCallback implements BillingConnectionListener {
    public final BillingManager manager;
    public final ArrayList<String> skus;
    public final int source;
    public final byte kind;

    public ReconnectCallback(BillingManager manager, ArrayList<String> skus, int source, byte kind) {
        this.manager = manager;
        this.skus = skus;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void onSetupFinished(BillingOutcome outcome) {
        if (outcome.responseCode != 0) {
            // The error code follows kind: 1 for kind 0, else 2. For example, kind 1 with response
            // code 3 dispatches 2 and "...Error Code: 3".
            manager.dispatchError(kind == 0 ? 1 : 2, "Billing Service Not Work Correct! Error Code: " + outcome.responseCode);
        } else if (kind == 0) {
            manager.queryInAppWithCallback(source, skus);
        } else {
            manager.querySubsProducts(source, skus, true);
        }
    }

    @Override
    public void onServiceDisconnected() {
        // Code 3 for every kind.
        manager.dispatchError(3, "Billing Service Disconnected");
    }
}
