/*
 * Immutable code and message pair; BillingConnection copies both into the BillingOutcome its
 * listeners receive.
 */
package unnamed;

/**
 * How a billing step ended: its response code (1: the user cancelled) and the store's message.
 */
public final class BillingStatus {
    public final int code;
    public final String message;

    public BillingStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
