/*
 * A row of Cell objects, holding the list it is given rather than a copy.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One row of the daily challenge: the cells of one guess, or the keys of one keyboard row.
 */
public final class KeyRow {
    public final ArrayList<Cell> cells;

    public KeyRow(ArrayList<Cell> cells) {
        this.cells = cells;
    }
}
