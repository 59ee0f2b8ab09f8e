/*
 * Holds one mutable StoreView reference, which stays null until it is set.
 */
package unnamed;

/**
 * Holds the store's view for the store's list of courses.
 */
public final class StoreHolder {
    public StoreView storeView;
}
