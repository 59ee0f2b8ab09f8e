/*
 * Holds success or failure in one slot: a Throwable stored as the value is what marks the task as
 * failed.
 */
package unnamed;

/**
 * The outcome of a task: its value (or the Throwable it failed with).
 */
public class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    public boolean isFailure() {
        return value instanceof Throwable;
    }
}
