/*
 * Abstract base for a store cache's states; each carries a write count that is fixed once
 * constructed.
 */
package unnamed;

/**
 * What a data store's cache holds: unset, loading, data, a read error, or closed for good. The
 * version counts the writes the state reflects.
 */
public abstract class StoreState {
    public final int version;

    public StoreState(int version) {
        this.version = version;
    }
}
