/*
 * Stores each key once across sixteen synchronized segments. putIfAbsent hashes the key through
 * the map config's equivalence and picks a segment from the top four bits of that hash. It then
 * scans the segment's list for an equivalent live key before adding a new entry through the weak
 * or strong entry helper.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A concurrent map made from a MapConfig (Guava's MapMakerInternalMap): keys spread over
 * segments by hash; each segment holds its entries (Tail), made by the entry helper (strong or
 * weak keys).
 */
public final class LocalCache {
    public final MapConfig config;
    public final Object entryHelper;
    public final Segment[] segments = new Segment[16];

    public LocalCache(MapConfig config, Object entryHelper) {
        this.config = config;
        this.entryHelper = entryHelper;
        for (int i = 0; i < segments.length; i++) {
            segments[i] = new Segment();
        }
    }

    public final class Segment {
        public final ArrayList<Tail> entries = new ArrayList<>();

        /**
         * The live entry of key (its key not collected), else null.
         */
        public synchronized Tail getEntry(int hash, Object key) {
            // Walking from the end lets an entry be removed without skipping the next one; entries
            // whose key reads null are dropped as the scan passes them.
            for (int i = entries.size() - 1; i >= 0; i--) {
                Tail entry = entries.get(i);
                Object entryKey = entry.getKey();
                if (entryKey == null) {
                    entries.remove(i);
                } else if (entry.hash == hash && ((KeyEquivalence) config.keyEquivalence).equivalent(key, entryKey)) {
                    return entry;
                }
            }
            return null;
        }

        public synchronized Object putIfAbsent(Object key, int hash, Object value) {
            Tail entry = getEntry(hash, key);
            if (entry != null) {
                return entry.value;
            }
            entries.add(entryHelper instanceof WeakEntryHelper ? ((WeakEntryHelper) entryHelper).newEntry(key, hash, value)
                    : ((StrongEntryHelper) entryHelper).newEntry(key, hash, value));
            return null;
        }
    }

    /**
     * The key's hash, its bits spread so that the segments share the keys.
     */
    public int hash(Object key) {
        int h = ((KeyEquivalence) config.keyEquivalence).hash(key);
        // The xor changes only the low 16 bits: 0x12345678 becomes 0x1234444C, and segmentFor then
        // takes its top nibble, here 1.
        return h ^ (h >>> 16);
    }

    public Segment segmentFor(int hash) {
        // The mask works only while the segment count stays a power of two.
        return segments[(hash >>> 28) & (segments.length - 1)];
    }

    /**
     * The value key already has, or null after key got value.
     */
    public Object putIfAbsent(Object key, Object value) {
        int hash = hash(key);
        return segmentFor(hash).putIfAbsent(key, hash, value);
    }
}
