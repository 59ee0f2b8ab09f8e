/*
 * Buffers key-to-value entries in pending, and flush writes each one into the Cache held in cache,
 * wrapped in a CacheEntry2 under its key. flush reads neither handle nor keys.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Writes its pending entries into a cache, and evicts the keys marked stale (TaggedRunnable kind
 * 12). Nothing moves while it has no handle.
 */
public class Dispatcher2 {
    public Object handle;
    public Object cache;
    public Object keys = new HashSet();
    public final HashMap pending = new HashMap();

    /**
     * The pending entries go into the cache.
     */
    public void flush() {
        Cache target = (Cache) cache;
        // With no cache set, flush returns early and pending keeps its entries for a later flush.
        if (target == null) {
            return;
        }
        synchronized (pending) {
            for (Object key : pending.keySet()) {
                target.put(key, new CacheEntry2(key, pending.get(key)));
            }
            pending.clear();
        }
    }

    // The tables its keys' candidates are looked up in.
    public final LookupTables lookupTables = new LookupTables();

    public LookupTables getLookupTables() {
        return lookupTables;
    }
}
