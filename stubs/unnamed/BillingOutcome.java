/*
 * Stand-in for Play Billing's BillingResult (com.android.billingclient.api), which no registry
 * serves, under the name most of the code uses: the response code (0 is OK, 1 the user
 * cancelled) and the debug message.
 */
package unnamed;

public final class BillingOutcome {
    public final int responseCode;
    public final String debugMessage;

    public BillingOutcome(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
