/*
 * Stand-in for the Realtime Database's ImmutableSortedSet of NamedNodes, which no registry serves:
 * a node's children sorted in an ordering.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SortedNodes {
    public final Tree tree;

    public SortedNodes(List<NamedEntry> entries, NodeOrdering ordering) {
        ArrayList<NamedEntry> sorted = new ArrayList<>(entries);
        sorted.sort((a, b) -> ordering.compare(a.key, b.key));
        this.tree = new Tree(sorted);
    }

    public static final class Tree {
        public final ArrayList<NamedEntry> entries;

        Tree(ArrayList<NamedEntry> entries) {
            this.entries = entries;
        }

        /**
         * The entry sorted just before the one with entry's key; null for the first or an entry
         * not in the set.
         */
        public NamedEntry predecessor(NamedEntry entry) {
            for (int i = 0; i < entries.size(); i++) {
                if (entries.get(i).key.equals(entry.key)) {
                    return i > 0 ? entries.get(i - 1) : null;
                }
            }
            // A key not in the set gives null here, unlike the Realtime Database's sorted maps,
            // which throw IllegalArgumentException for it.
            return null;
        }
    }
}
