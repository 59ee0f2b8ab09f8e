/*
 * An unchecked wrapper that keeps the original failure as its cause.
 */
package unnamed;

/**
 * A failure of a callback, wrapped to pass on unchecked.
 */
public final class CallbackException extends RuntimeException {
    public CallbackException(Throwable cause) {
        super(cause);
    }
}
