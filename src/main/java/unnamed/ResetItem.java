/*
 * Holds only the item's id, which is fixed once the object is built.
 */
package unnamed;

/**
 * An item of a list that the user can reset.
 */
public class ResetItem {
    public final int itemId;

    public ResetItem(int itemId) {
        this.itemId = itemId;
    }
}
