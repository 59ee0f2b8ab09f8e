/*
 * Maps int ids to RepositoryEntry objects that hold a resource id, and put replaces any earlier
 * entry for the same id.
 */
package unnamed;

import java.util.HashMap;

/**
 * The resources of items by id; an item without one gets the fallback resource.
 */
public class EntryRepository {
    public final HashMap<Integer, RepositoryEntry> entries = new HashMap<>();

    public void put(int id, long resourceId) {
        entries.put(id, new RepositoryEntry(resourceId));
    }

    public RepositoryEntry getEntry(int id, long fallback) {
        RepositoryEntry entry = entries.get(id);
        // A missing id gets a new entry on each call that is not stored, so lookups never grow the
        // map.
        return entry != null ? entry : new RepositoryEntry(fallback);
    }
}
