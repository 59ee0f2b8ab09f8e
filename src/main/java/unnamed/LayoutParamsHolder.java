/*
 * Subclasses decide how the offset is measured. The remaining fields are plain mutable state that
 * placement code reads and writes while laying out a row.
 */
package unnamed;

/**
 * Holds the area items are laid out in and the offset already taken up.
 */
public abstract class LayoutParamsHolder {
    public Insets bounds;

    public abstract int getOffset();

    // How many items the row holds.
    public int itemCount;

    // Where the item being placed ends along the row (its start edge for a right-to-left row is
    // cursor - itemSize) and that item's size.
    public int cursor;
    public int itemSize;
}
