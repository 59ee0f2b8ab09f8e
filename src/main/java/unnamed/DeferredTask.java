/*
 * Thread whose run dispatches on kind, and any other kind throws. Kind 1 hops back to the view's
 * thread to apply measured sizes to a words panel. Kind 13 works under the registry's lock: it
 * closes and forgets a shared instance whose reference count is zero. Only kind 13 reads the
 * resource and instance that the five-argument constructor adds.
 */
package unnamed;

import android.view.View;

/**
 * Work started once a screen is laid out; kind picks the role. 1: the words panel (owner a
 * GlobalLayoutTask of a WordsFragment) applies the sizes it measured, on the view's thread.
 */
public final class DeferredTask extends Thread {
    public final byte kind;
    public final Object owner;
    public final Object target;

    public DeferredTask(Object owner, Object target, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    // Kind 13: a shared instance no longer held (owner the SharedInstanceRegistry, target its
    // CachedInstance) is closed by its resource and forgotten.
    public Object resource;
    public Object instance;

    public DeferredTask(Object owner, Object target, Object resource, Object instance, byte kind) {
        this(owner, target, kind);
        this.resource = resource;
        this.instance = instance;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                WordsFragment fragment = (WordsFragment) ((GlobalLayoutTask) owner).owner;
                View root = (View) target;
                // Posting moves applySizes onto the view's UI thread, because run may be executing
                // on this worker thread. isAdded is checked at post time, so a fragment detached
                // in between is skipped.
                root.post(() -> {
                    if (fragment.isAdded()) {
                        fragment.applySizes(root);
                    }
                });
                return;
            }
            case 13: {
                SharedInstanceRegistry registry = (SharedInstanceRegistry) owner;
                CachedInstance cached = (CachedInstance) target;
                synchronized (registry) {
                    // An acquire after the release took the instance again.
                    if (cached.refCount == 0) {
                        try {
                            ((SharedResource) resource).close(instance);
                        } finally {
                            // Removal sits in finally, so the instance is forgotten even when
                            // close throws. When the map becomes empty, the destroyer is shut down
                            // and nulled.
                            registry.instances.remove(resource);
                            if (registry.instances.isEmpty()) {
                                registry.destroyer.shutdown();
                                registry.destroyer = null;
                            }
                        }
                    }
                }
                return;
            }
            default:
                throw new IllegalStateException("no task of kind " + kind);
        }
    }
}
