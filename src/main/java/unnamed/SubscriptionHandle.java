/*
 * Holds one flag: dispose sets disposed and isDisposed reads it, so calling dispose again just
 * leaves it true.
 */
package unnamed;

/**
 * The handle of a subscription; dispose ends it (once).
 */
public class SubscriptionHandle {
    public boolean disposed;

    public void dispose() {
        disposed = true;
    }

    public boolean isDisposed() {
        return disposed;
    }
}
