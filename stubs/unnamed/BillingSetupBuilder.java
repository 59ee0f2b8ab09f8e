/*
 * Stand-in for Play Billing's BillingClient.Builder (com.android.billingclient.api), which no
 * registry serves: the context, the listener of purchase updates and the pending-purchase
 * options of the client to build. Extended clients (alternative billing) are only built when
 * asked for.
 */
package unnamed;

import android.content.Context;

public final class BillingSetupBuilder {
    public final Context context;
    public Object listener;
    public Object pendingOptions;
    public boolean alternativeBilling;

    public BillingSetupBuilder(Context context) {
        this.context = context;
    }

    public boolean isExtended() {
        return alternativeBilling;
    }
}
