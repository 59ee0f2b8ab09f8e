/*
 * Bundles a container id with the executor its work runs on and what to run once it has loaded;
 * ContainerRegistry keys these entries by id.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * A container registered with the executor its work runs on, and the listener told when it is
 * loaded.
 */
public class ContainerEntry {
    public final String id;
    public final Executor executor;
    public final Runnable onLoaded;

    public ContainerEntry(String id, Executor executor, Runnable onLoaded) {
        this.id = id;
        this.executor = executor;
        this.onLoaded = onLoaded;
    }
}
