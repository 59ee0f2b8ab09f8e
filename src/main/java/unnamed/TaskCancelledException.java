/*
 * An unchecked exception that carries only a message, for cancelled work.
 */
package unnamed;

/**
 * The work was cancelled.
 */
public final class TaskCancelledException extends RuntimeException {
    public TaskCancelledException(String message) {
        super(message);
    }
}
