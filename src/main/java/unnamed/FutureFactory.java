/*
 * Static helpers with no instances: one runs DiffUtil now and wraps its result, and the other
 * wraps a value as a PendingResult with null as the second argument.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Works out results ahead of their use.
 */
public final class FutureFactory {
    private FutureFactory() {
    }

    /**
     * The differences between the two lists that callback compares (moves detected).
     */
    public static DiffResultHolder create(DiffUtil.Callback callback) {
        // calculateDiff runs on the calling thread and can take long for big lists; true asks it
        // to detect moved items.
        return new DiffResultHolder(DiffUtil.calculateDiff(callback, true));
    }

    /**
     * A result already there: the value.
     */
    public static PendingResult immediateResult(Object value) {
        return new PendingResult(value, null);
    }
}
