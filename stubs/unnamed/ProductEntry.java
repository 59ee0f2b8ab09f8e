/*
 * Stand-in for Play Billing's QueryProductDetailsParams.Product (com.android.billingclient.api),
 * which no registry serves: one product to ask the store about, its id and type ("inapp" or
 * "subs").
 */
package unnamed;

public final class ProductEntry {
    public final String productId;
    public final String productType;

    public ProductEntry(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
