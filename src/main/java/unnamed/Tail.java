/*
 * Holds one cache entry whose key is kept either strongly or through a weak reference, never both;
 * getKey reads whichever is set.
 */
package unnamed;

import java.lang.ref.WeakReference;

/**
 * An entry of a LocalCache: its key (held weakly for weak keys; null once collected) and value.
 */
public final class Tail {
    public final Object strongKey;
    public final WeakReference weakKey;
    public final int hash;
    /**
     * Volatile, so other threads see a new value without locking.
     */
    public volatile Object value;

    public Tail(Object key, int hash, boolean weak, Object value) {
        this.strongKey = weak ? null : key;
        this.weakKey = weak ? new WeakReference<>(key) : null;
        this.hash = hash;
        this.value = value;
    }

    public Object getKey() {
        return weakKey != null ? weakKey.get() : strongKey;
    }
}
