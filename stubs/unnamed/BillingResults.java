/*
 * Stand-in for Play Billing's result helpers (com.android.billingclient.api), which no registry
 * serves: the outcome a billing activity's result carries.
 */
package unnamed;

import android.content.Intent;

public final class BillingResults {
    private BillingResults() {
    }

    /**
     * The RESPONSE_CODE and DEBUG_MESSAGE of data; error (6) without data.
     */
    public static BillingOutcome fromIntent(Intent data, String tag) {
        if (data == null || data.getExtras() == null) {
            return new BillingOutcome(6, "No data in the " + tag + " result");
        }
        return new BillingOutcome(data.getIntExtra("RESPONSE_CODE", 6), data.getStringExtra("DEBUG_MESSAGE"));
    }
}
