/*
 * A result counts as a success whenever failure is null, even when value is also null.
 */
package unnamed;

/**
 * A result not yet handed over: its value, or the failure.
 */
public class PendingResult {
    public Object value;
    public Throwable failure;

    public PendingResult(Object value, Throwable failure) {
        this.value = value;
        this.failure = failure;
    }

    public boolean isSuccess() {
        return failure == null;
    }
}
