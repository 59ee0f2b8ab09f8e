package unnamed;

/**
 * Told how a job ended (an unzip, a queue of downloads): true when it succeeded.
 */
public interface ResultCallback {
    void onResult(Boolean result);

    /**
     * onResult, under the name a failed task's listener (FailureListener) calls.
     */
    default void complete(boolean result) {
        onResult(result);
    }

    /**
     * The value a measurement service call answered with (bytes, a list; null when it failed):
     * by default only whether there is one.
     */
    default void onValue(Object value) {
        onResult(value != null);
    }
}
