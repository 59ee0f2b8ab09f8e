/*
 * Pool key interface whose offer call hands the key back for reuse.
 */
package unnamed;

/**
 * A key of a pool of grouped values; offer gives it back to its own pool for reuse once a group
 * no longer needs it.
 */
public interface PoolKey {
    void offer();
}
