/*
 * Pairs a required resource loader with a hash map cache that starts empty.
 */
package unnamed;

import java.util.HashMap;

public final class ResourceRegistry {
    public final ResourceLoader source;

    public final HashMap cache;

    public ResourceRegistry(ResourceLoader resourceLoader) {
        this.cache = new HashMap();
        // A null loader is rejected here with NullPointerException.
        resourceLoader.getClass();
        this.source = resourceLoader;
    }
}
