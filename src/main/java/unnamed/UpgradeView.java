/*
 * A PurchaseFragment that adds only the productId to buy, null until set.
 */
package unnamed;

/**
 * A screen that offers the upgrade (product productId): its buy button (DispatchTask3 kind 7)
 * starts the purchase, which ActionHandler kind 9 follows.
 */
public class UpgradeView extends PurchaseFragment {
    public String productId;
}
