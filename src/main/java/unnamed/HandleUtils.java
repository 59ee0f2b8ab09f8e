/*
 * Swaps the work held by a SequentialHandle.
 */
package unnamed;

/**
 * Sets the work a SequentialHandle holds.
 */
public final class HandleUtils {

    /**
     * handle now holds next (the work it held before is let go of without disposal); a disposed
     * handle disposes of next at once.
     */
    public static void replace(SequentialHandle handle, DisposeHandle next) {
        handle.current.set(next);
        // Checked after the set, so work placed into a handle that is already disposed does not
        // stay alive.
        if (handle.disposed) {
            handle.dispose();
        }
    }
}
