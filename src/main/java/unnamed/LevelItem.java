/*
 * A level row keyed by a final itemId, with mutable fields for its store type, two offer objects,
 * its owning store item and a selection flag.
 */
package unnamed;

/**
 * A level in a list of levels: its id.
 */
public final class LevelItem {
    public final int itemId;

    public LevelItem(int itemId) {
        this.itemId = itemId;
    }

    // Where the level's content is sold: 3 and 6 an outside store, else the app's own.
    public int storeType;

    // As a store option (MultiClickListener's list): its one-time and its subscription offers,
    // the product it belongs to, and whether it is the one chosen.
    public Object download;
    public Object pending;
    public StoreItem owner;
    public boolean selected;
}
