/*
 * Both fields are final. interrupted records whether the cancel asked for interruption.
 */
package unnamed;

/**
 * The value of a cancelled future; cause says why, when known.
 */
public final class CancelledState {
    public final boolean interrupted;
    public final Throwable cause;

    public CancelledState(boolean interrupted, Throwable cause) {
        this.interrupted = interrupted;
        this.cause = cause;
    }
}
