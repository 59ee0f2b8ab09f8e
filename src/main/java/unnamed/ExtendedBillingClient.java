/*
 * Adds no behaviour of its own: both constructors pass their arguments unchanged to
 * BillingClientWrapper, and the shorter one simply omits the PurchasesUpdatedListener.
 */
package unnamed;

import android.content.Context;

/**
 * The billing client that also offers the store's alternative billing; the store here has none,
 * so it does what BillingClientWrapper does.
 */
public final class ExtendedBillingClient extends BillingClientWrapper {

    public ExtendedBillingClient(PendingPurchaseOptions options, Context context, PurchasesUpdatedListener listener, BillingSetupBuilder builder) {
        super(options, context, listener, builder);
    }

    public ExtendedBillingClient(PendingPurchaseOptions options, Context context, BillingSetupBuilder builder) {
        super(options, context, builder);
    }
}
