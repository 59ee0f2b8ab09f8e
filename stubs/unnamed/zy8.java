/*
 * Stand-in for Play Billing's QueryPurchasesParams.Builder (com.android.billingclient.api),
 * which no registry serves, under the obfuscated name the code uses: b the product type, a()
 * builds.
 */
package unnamed;

public final class zy8 {
    public String b;

    public PurchaseQuery a() {
        PurchaseQueryBuilder builder = new PurchaseQueryBuilder();
        builder.productType = b;
        return builder.build();
    }
}
