/*
 * Holds the queue and the set that cleanup references share.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Runs a cleanup action once the object it was registered for is collected: the queue its
 * references come back on, and the references still waiting.
 */
public final class ReferenceCleaner {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    /**
     * References are held here strongly because a reference object that is itself collected is
     * never enqueued. The synchronized wrapper guards single calls, not iteration.
     */
    public final Set references = Collections.synchronizedSet(new HashSet());
}
