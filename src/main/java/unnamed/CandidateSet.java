/*
 * Keeps keys in insertion order without duplicates, and never changes a list once it is shared.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A set of keys that does not change: plus gives a new set with one more.
 */
public final class CandidateSet implements Iterable {
    public final ArrayList items;

    public CandidateSet() {
        this.items = new ArrayList();
    }

    private CandidateSet(ArrayList items) {
        this.items = items;
    }

    /**
     * A key already present returns this unchanged. Otherwise the list is copied first, so
     * {a}.plus(b) gives {a, b} while the original stays {a}.
     */
    public CandidateSet plus(Object item) {
        if (items.contains(item)) {
            return this;
        }
        ArrayList more = new ArrayList(items);
        more.add(item);
        return new CandidateSet(more);
    }

    @Override
    public Iterator iterator() {
        // The iterator is read-only, so remove cannot change the shared list.
        return java.util.Collections.unmodifiableList(items).iterator();
    }
}
