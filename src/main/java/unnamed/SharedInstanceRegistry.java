/*
 * One process-wide registry maps each resource to its cached instance and holds an executor that
 * destroys instances later.
 */
package unnamed;

import java.util.IdentityHashMap;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The instances of shared resources in use (acquired and released through LevelStateHandler's
 * InstancePool role), and the thread that destroys those no longer held.
 */
public final class SharedInstanceRegistry {
    public static final SharedInstanceRegistry instance = new SharedInstanceRegistry();

    /**
     * IdentityHashMap matches keys by reference, so two equal but distinct resources get separate
     * entries.
     */
    public final IdentityHashMap<SharedResource, CachedInstance> instances = new IdentityHashMap<>();
    public ScheduledExecutorService destroyer;
}
