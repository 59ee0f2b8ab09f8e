/*
 * Contract for an onboarding step's two buttons and for the restore and billing results of its
 * store steps.
 */
package unnamed;

/**
 * An onboarding step's buttons (the primary and the secondary one) and the outcome of the store
 * steps it starts (purchases restored, the billing status).
 */
public interface OnboardingCallback {
    void onPrimaryAction();

    void onSecondaryAction();

    void onPurchaseRestored(PurchaseRequest purchaseRequest);

    void onBillingStatus(BillingStatus billingStatus);
}
