/*
 * Stand-in for Play Billing's QueryPurchasesParams (com.android.billingclient.api), which no
 * registry serves: the product type ("inapp" or "subs") whose purchases are asked for.
 */
package unnamed;

public final class PurchaseQuery {
    public String productType;
}
