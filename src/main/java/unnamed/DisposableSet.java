/*
 * Keeps DisposeHandle objects in a ResourceSet that is created on the first add, while disposed is
 * false; disposeAll disposes every handle in a given set.
 */
package unnamed;

/**
 * Kind 0: the handles of work a subscriber started; disposing of the set lets go of all of them
 * at once (SubscriberBase.dispose). A handle added to a disposed set is disposed of at once.
 */
public final class DisposableSet {
    public final byte kind;
    public volatile boolean disposed;
    public Object resources;

    public DisposableSet(byte kind) {
        this.kind = kind;
    }

    public void add(DisposeHandle handle) {
        if (!disposed) {
            synchronized (this) {
                // Checked again under the lock because disposed may have turned true between the
                // first read and taking the lock.
                if (!disposed) {
                    if (resources == null) {
                        resources = new ResourceSet();
                    }
                    ((ResourceSet) resources).add(handle);
                    return;
                }
            }
        }
        handle.dispose();
    }

    public static void disposeAll(ResourceSet resources) {
        // A set that never got a handle has null resources, so disposeAll does nothing for it.
        if (resources == null) {
            return;
        }
        for (DisposeHandle handle : resources) {
            handle.dispose();
        }
    }
}
