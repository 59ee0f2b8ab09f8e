/*
 * An item with a fixed id and kind and a selection flag that starts false and is changed in place.
 */
package unnamed;

/**
 * An item of a selection list: its id, its kind (1 a group) and whether it is selected.
 */
public class SelectableItem {
    public final int id;
    public final int kind;
    public boolean selected;

    public SelectableItem(int id, int kind) {
        this.id = id;
        this.kind = kind;
    }
}
