/*
 * Maps each entry's id to the entry; registering the same id again replaces the earlier entry.
 */
package unnamed;

import java.util.HashMap;

/**
 * The containers registered by id.
 */
public class ContainerRegistry {
    public final HashMap containers = new HashMap();

    public void register(ContainerEntry entry) {
        containers.put(entry.id, entry);
    }
}
