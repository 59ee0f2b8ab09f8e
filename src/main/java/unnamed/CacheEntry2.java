/*
 * Holds a fixed key and a value that can be cleared, as Cache.evict does.
 */
package unnamed;

/**
 * A cached value under its key.
 */
public class CacheEntry2 {
    public final Object key;
    public Object value;

    public CacheEntry2(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
