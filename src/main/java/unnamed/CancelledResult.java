/*
 * Both fields are final and set once by the constructor; cause may be null.
 */
package unnamed;

/**
 * The value of a future that was cancelled, and whether its work was to be interrupted.
 */
public final class CancelledResult {
    public final boolean interrupt;
    public final Throwable cause;

    public CancelledResult(boolean interrupt, Throwable cause) {
        this.interrupt = interrupt;
        this.cause = cause;
    }
}
