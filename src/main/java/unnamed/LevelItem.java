package unnamed;

/**
 * A level in a list of levels: its id.
 */
public final class LevelItem {
    public final int itemId;

    public LevelItem(int itemId) {
        this.itemId = itemId;
    }
}
