/*
 * Keeps entries in a HashMap that put and evict both change under lock; since HashMap isn't
 * thread-safe, other readers of entries need the same lock. map is a separate concurrent map and
 * is not guarded by lock.
 */
package unnamed;

import java.util.HashMap;

/**
 * Entries by key, changed under lock.
 */
public class Cache {
    public final Object lock = new Object();
    public final HashMap entries = new HashMap();
    // Values kept per descriptor: descriptor -> (key -> value).
    public final java.util.concurrent.ConcurrentHashMap map = new java.util.concurrent.ConcurrentHashMap();

    public void put(Object key, CacheEntry2 entry) {
        synchronized (lock) {
            entries.put(key, entry);
        }
    }

    /**
     * The entry leaves the cache and lets go of its value.
     */
    public void evict(CacheEntry2 entry) {
        synchronized (lock) {
            entries.remove(entry.key);
            // The value is cleared under the lock, so anyone still holding the entry sees null
            // after eviction.
            entry.value = null;
        }
    }
}
