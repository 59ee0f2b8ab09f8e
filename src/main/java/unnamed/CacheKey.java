package unnamed;

/**
 * A key of a cache; two keys match only when they are the same object.
 */
public final class CacheKey {
}
