/*
 * Holds a layout's anchor row and its offset; the position starts at -1, below any valid row.
 */
package unnamed;

/**
 * Tracks where a layout's rows start (the anchor).
 */
public class TableLayoutSpec {
    public int anchorPosition = -1;
    public int anchorOffset;
}
