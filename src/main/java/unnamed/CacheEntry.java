/*
 * Holds one cached item's name, path, size, persistence flag and two timestamps. Every field is
 * final except loaded, which the constructor always sets to false.
 */
package unnamed;

public final class CacheEntry {
    public final String name;
    public final String path;
    public final long size;
    /**
     * Volatile, so a write made on one thread is visible to readers on other threads.
     */
    public volatile boolean loaded;
    public final boolean persistent;
    public final long createdAt;
    public final long accessedAt;

    public CacheEntry(String name, String path, long size, boolean persistent, long createdAt, long accessedAt) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.loaded = false;
        this.persistent = persistent;
        this.createdAt = createdAt;
        this.accessedAt = accessedAt;
    }
}
