/*
 * Computes a chip's top within a row, using a kind chosen at construction.
 */
package unnamed;

/**
 * Aligns a chip in its row by kind: 0 bottom, 2 centre, 5 top.
 */
public final class Aligner {
    public final byte kind;

    public Aligner(byte kind) {
        this.kind = kind;
    }

    /**
     * The top of a chip of height childHeight in a row from rowTop to rowBottom.
     */
    public int top(int rowTop, int rowBottom, int childHeight) {
        switch (kind) {
            case 0:
                return rowBottom - childHeight;
            case 2:
                // Example: for a row from 100 to 160 and a chip of 20, kind 0 gives 140, kind 2
                // gives 120, and any other kind, 5 included, gives 100. A chip taller than the row
                // is centred so that it starts above rowTop.
                return rowTop + (rowBottom - rowTop - childHeight) / 2;
            default:
                return rowTop;
        }
    }
}
