/*
 * Sorts ChangeEvents by their child keys alone, using the NodeOrdering that the generator's obj2
 * holds.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders a query's changes (kind 0): by child key in the ordering of the event generator (a
 * TaggedPayload of tag 21, whose obj2 is the query's ordering).
 */
public final class ChangeComparator implements Comparator<Object> {
    public final TaggedPayload generator;
    public final byte kind;

    public ChangeComparator(TaggedPayload generator, byte kind) {
        this.generator = generator;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        ChangeEvent a = (ChangeEvent) first;
        ChangeEvent b = (ChangeEvent) second;
        // Both arguments must be ChangeEvents with childKey set, and obj2 must be a NodeOrdering.
        // Events with equal keys compare as 0, so a stable sort keeps their order.
        return ((NodeOrdering) generator.obj2).compare(a.childKey, b.childKey);
    }
}
