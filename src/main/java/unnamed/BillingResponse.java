/*
 * Immutable pair of a billing response code and debug message; BillingLogger reads the code for
 * its log line.
 */
package unnamed;

/**
 * A response of the billing service: its code (0 OK) and message.
 */
public final class BillingResponse {
    public final int responseCode;
    public final String debugMessage;

    public BillingResponse(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
