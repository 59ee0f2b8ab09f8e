/*
 * The failure is set in the constructor, so the future is done from the start.
 */
package unnamed;

/**
 * A future that failed already when it was made.
 */
public final class FastFailFuture extends ResultFuture {
    public FastFailFuture(Throwable failure) {
        setException(failure);
    }

    public Throwable failureCause() {
        // Casts the stored value to FailureResult and returns its exception.
        return ((FailureResult) value).exception;
    }
}
