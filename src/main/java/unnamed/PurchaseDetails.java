/*
 * Immutable details of one purchase; purchaseTime may be null.
 */
package unnamed;

import java.util.Date;

/**
 * What a purchase is: the product, the order, the purchase token and when it was bought.
 */
public final class PurchaseDetails {
    public final String productId;
    public final String orderId;
    public final String purchaseToken;
    public final Date purchaseTime;

    public PurchaseDetails(String productId, String orderId, String purchaseToken, Date purchaseTime) {
        this.productId = productId;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
    }
}
