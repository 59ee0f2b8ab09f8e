/*
 * Maps targets by targetId; storing a target whose id is already present replaces the earlier one.
 */
package unnamed;

import java.util.HashMap;

/**
 * The stored targets of the local store, by id.
 */
public final class TargetRegistry {
    public final HashMap<Integer, RegistryTarget> targets = new HashMap<>();

    public void store(RegistryTarget target) {
        targets.put(target.targetId, target);
    }
}
