/*
 * A mutable record that is filled field by field after construction. StorePagerAdapter sets type,
 * config and quantity, and StoreFragment.selectedItem keeps the item that was picked.
 */
package unnamed;

/**
 * An item of the store that the learner picked: its type (1 shields, 2 streak repair, 3 and 4
 * bought through the billing flow, any other hints: 6 those of hint type 1, the rest hint type 2),
 * its price in flowers, how many it gives and, for types 3 and 4, the product it stands for.
 */
public class StoreItem {
    public byte type;
    public ProductInfo config;
    public int price;
    public int quantity;
}
