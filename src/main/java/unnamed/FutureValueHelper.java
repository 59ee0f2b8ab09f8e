/*
 * Compare-and-set for a TimeLimitedFuture's value, made atomic by locking on the future itself.
 */
package unnamed;

/**
 * Sets the value of a TimeLimitedFuture only when it still holds the expected one.
 */
public final class FutureValueHelper {
    public boolean compareAndSetValue(TimeLimitedFuture future, Object expect, Object update) {
        synchronized (future) {
            // Identity comparison, not equals: an equal but distinct expected object fails the
            // swap.
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }
}
