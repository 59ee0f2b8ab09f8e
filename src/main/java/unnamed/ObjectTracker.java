/*
 * Keeps the objects currently tracked in a synchronized set compared by identity, so two equal but
 * distinct objects are tracked separately.
 */
package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * The objects in use; release takes one out.
 */
public final class ObjectTracker {
    public final Set<Object> tracked = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    public void track(Object object) {
        tracked.add(object);
    }

    public void release(Object object) {
        tracked.remove(object);
    }
}
