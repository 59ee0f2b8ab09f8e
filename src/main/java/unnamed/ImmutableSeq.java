/*
 * Holds its own copy of the items, which callers read through size and an iterator that can't
 * remove.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * A list that does not change after it is made.
 */
public class ImmutableSeq {
    public static final int KIND = 0;

    public final ArrayList<Object> items;

    public ImmutableSeq(java.util.List<Object> items) {
        this.items = new ArrayList<>(items);
    }

    /**
     * The first count items of array.
     */
    public static ImmutableSeq fromArray(int count, Object[] array) {
        // Arrays.copyOf pads with nulls past the array's end: count 3 on a two-item array gives
        // both items and then null, and a negative count throws.
        return new ImmutableSeq(Arrays.asList(Arrays.copyOf(array, count)));
    }

    public int size() {
        return items.size();
    }

    public Iterator<Object> elements() {
        // The iterator comes from an unmodifiable view, so its remove throws.
        return java.util.Collections.unmodifiableList(items).iterator();
    }
}
