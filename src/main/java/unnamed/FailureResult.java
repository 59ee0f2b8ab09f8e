/*
 * Wraps a Throwable so that a failed outcome can be stored among ordinary values and told apart by
 * its type; FALLBACK is one shared instance with a fixed message.
 */
package unnamed;

/**
 * The outcome of work that failed: its exception.
 */
public class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        // For example, a wrapped IOException with message "x" prints as
        // Failure(java.io.IOException: x).
        return "Failure(" + exception + ")";
    }

    // Stands for a failure whose exception could not be kept.
    public static final FailureResult FALLBACK = new FailureResult(new Throwable("Failure occurred while trying to finish a future."));
}
