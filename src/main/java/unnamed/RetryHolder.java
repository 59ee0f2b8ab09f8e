package unnamed;

/**
 * The retry state of the billing connection (BillingManager.retryHolder), which nothing sets
 * yet.
 */
public final class RetryHolder {
}
