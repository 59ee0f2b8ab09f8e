/*
 * Immutable value for the board; any side other than 1, including 0, places the item in the bottom
 * row.
 */
package unnamed;

/**
 * An item to put on the matching board: side 1 the top row, else the bottom row; position its slot;
 * animated when it slides in.
 */
public final class MatchItem {
    public final int side;
    public final int position;
    public final String text;
    public final boolean animated;

    public MatchItem(int side, int position, String text, boolean animated) {
        this.side = side;
        this.position = position;
        this.text = text;
        this.animated = animated;
    }
}
