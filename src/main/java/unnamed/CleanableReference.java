/*
 * A phantom reference that is tied to a shared set of live references and to one cleanup action.
 */
package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * The reference to an object a ReferenceCleaner watches, with the action to run once it is
 * collected.
 */
public final class CleanableReference extends PhantomReference<Object> {
    public final Set references;
    public final Runnable action;

    public CleanableReference(Object referent, ReferenceQueue<Object> queue, Set references, Runnable action) {
        super(referent, queue);
        this.references = references;
        this.action = action;
    }

    /**
     * Runs the action once; the reference is no longer watched.
     */
    public void clean() {
        // remove returns true only for the first call, so the action runs at most once. The
        // reference is cleared before the action runs.
        if (references.remove(this)) {
            clear();
            action.run();
        }
    }
}
