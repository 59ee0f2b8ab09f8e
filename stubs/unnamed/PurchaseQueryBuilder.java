/*
 * Stand-in for Play Billing's QueryPurchasesParams.Builder (com.android.billingclient.api),
 * which no registry serves.
 */
package unnamed;

public final class PurchaseQueryBuilder {
    public String productType;

    public PurchaseQuery build() {
        if (productType == null) {
            throw new IllegalArgumentException("Product type must be set");
        }
        PurchaseQuery query = new PurchaseQuery();
        query.productType = productType;
        return query;
    }
}
