/*
 * Holds one child's edges, its parent's edges and the flags; isInBounds passes only when all four
 * comparisons pass their fields.
 */
package unnamed;

/**
 * A child's bounds against its parent's, tested by flags: four 3-bit fields, at bits 0, 4, 8 and
 * 12, for child start vs parent start, child start vs parent end, child end vs parent start and
 * child end vs parent end; in each, 1 allows greater, 2 equal and 4 less. A field of 0 is not
 * tested. For example 24579 (0x6003) asks that the child lie inside the parent.
 */
public final class BoundsCheckState {
    public int flags;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    public boolean isInBounds() {
        return matches(childStart, parentStart, 0) && matches(childStart, parentEnd, 4)
                && matches(childEnd, parentStart, 8) && matches(childEnd, parentEnd, 12);
    }

    private boolean matches(int value, int bound, int shift) {
        int allowed = (flags >> shift) & 7;
        if (allowed == 0) {
            return true;
        }
        // Example with flags 0x6003, parent 0..100 and child 10..120: start 10 > 0 gives 1, which
        // 3 allows; end 120 > 100 gives 1, which 6 lacks, so isInBounds is false.
        int outcome = value > bound ? 1 : (value == bound ? 2 : 4);
        return (allowed & outcome) != 0;
    }
}
