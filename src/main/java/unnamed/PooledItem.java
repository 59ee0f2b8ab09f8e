package unnamed;

/**
 * An object kept in a pool for reuse.
 */
public interface PooledItem {
}
