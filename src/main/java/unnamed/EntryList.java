/*
 * Wraps an ArrayList of entries, where reset nulls a slot instead of removing it.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A list of entries whose slots can be cleared.
 */
public class EntryList {
    public final ArrayList items = new ArrayList();

    public int count() {
        return items.size();
    }

    public Object get(int index) {
        return items.get(index);
    }

    /**
     * Clears the slot, keeping the positions of the other entries.
     */
    public void reset(int index) {
        // count still includes cleared slots, so get may return null, and an index out of range
        // throws.
        items.set(index, null);
    }
}
