/*
 * Holds at most one current handle. dispose raises the volatile flag, which other threads see, and
 * then disposes whatever handle is held.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The handle of the work an observer waits for; disposed, it disposes of the work set in it
 * then and later (HandleUtils.replace).
 */
public final class SequentialHandle implements DisposeHandle {
    public final AtomicReference<DisposeHandle> current = new AtomicReference<>();
    public volatile boolean disposed;

    @Override
    public void dispose() {
        disposed = true;
        // getAndSet empties the slot atomically, so a handle is disposed once even when two
        // dispose calls overlap.
        DisposeHandle handle = current.getAndSet(null);
        if (handle != null) {
            handle.dispose();
        }
    }
}
