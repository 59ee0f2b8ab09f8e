package unnamed;

/**
 * Keeps values made on demand, one per key.
 */
public interface CacheProvider {
}
