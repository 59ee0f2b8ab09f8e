/*
 * Callback pair: onPermissionRequest receives the purchase request, and onResult receives the
 * flow's final outcome.
 */
package unnamed;

/**
 * An onboarding step's purchase: told the purchase asked for and the outcome of the flow.
 */
public interface BillingStepListener {
    void onPermissionRequest(PurchaseRequest request);

    void onResult(BillingOutcome outcome);
}
