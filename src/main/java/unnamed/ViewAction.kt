/*
 * Restores a view's full opacity when a purchase ends.
 */
package unnamed

import android.view.View

/**
 * Follows a purchase for a view; kind picks the view. 26: the buy button of the daily offer,
 * dimmed while the purchase runs, looks ready again once it has ended either way.
 */
class ViewAction(val view: View, val kind: Byte) : PurchaseListener {
    override fun onPurchase(purchase: PurchaseRequest) {
        // Success and failure both reset alpha, so the view does not stay dimmed after either
        // outcome.
        view.alpha = 1.0f
    }

    override fun onPurchaseFailed(result: BillingOutcome) {
        view.alpha = 1.0f
    }
}
