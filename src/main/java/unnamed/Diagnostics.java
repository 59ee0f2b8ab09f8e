/*
 * Keeps a process-wide record of the objects whose code threw, so later calls can check the set
 * and skip them.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Remembers the objects and classes whose code threw once, so that callers skip them from then on.
 */
public abstract class Diagnostics {
    /**
     * Held weakly, so a failed object can still be collected.
     */
    public static final Set failedObjects = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));

    // The same set under the name KeyClickAction.kt reads (its CrashShield is this class).
    public static final Set crashingObjects = failedObjects;

    /**
     * Only the failed object is recorded. The throwable is not kept, and a second failure of the
     * same object leaves the set unchanged.
     */
    public static void handleThrowable(Object failed, Throwable throwable) {
        failedObjects.add(failed);
    }
}
