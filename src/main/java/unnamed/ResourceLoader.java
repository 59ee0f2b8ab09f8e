package unnamed;

/**
 * Loads the resources that a ResourceRegistry caches.
 */
public interface ResourceLoader {
}
