/*
 * Shared immutable statuses: OK carries code 0, and TIMEOUT carries code -3 with its fixed
 * message.
 */
package unnamed;

/**
 * The billing client's statuses.
 */
public final class BillingStatuses {
    public static final BillingStatus OK = new BillingStatus(0, "");
    public static final BillingStatus TIMEOUT = new BillingStatus(-3, "Timeout communicating with service.");

    private BillingStatuses() {
    }
}
