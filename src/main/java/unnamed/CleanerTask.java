/*
 * Cleaner thread body. It blocks on the queue, cleans each reference as it is enqueued, and stops
 * when the shared set is empty or the thread is interrupted.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * Kind 8: the thread of a ReferenceCleaner: runs the cleanup of each collected object, until no
 * reference is left.
 */
public final class CleanerTask implements Runnable {
    public final byte kind;
    public final ReferenceQueue<Object> queue;
    public final Set references;

    public CleanerTask(byte kind, ReferenceQueue<Object> queue, Set references, boolean unused) {
        this.kind = kind;
        this.queue = queue;
        this.references = references;
    }

    @Override
    public void run() {
        // The set is checked only between removals, so the loop can end only after some clean has
        // emptied it.
        while (!references.isEmpty()) {
            try {
                ((CleanableReference) queue.remove()).clean();
            } catch (InterruptedException e) {
                // An interrupt ends the thread even while references remain, and they are then
                // never cleaned by this loop.
                return;
            }
        }
    }
}
