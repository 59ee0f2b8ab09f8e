/*
 * Every default method funnels into onResult, so an implementer writes one method and gets true or
 * false from completions, Status errors and service values alike.
 */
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
     * The job failed with this status (a sign-in call's error): as a failed result.
     */
    default void onError(com.google.android.gms.common.api.Status status) {
        // The Status is not looked at: any call routed here counts as a failure.
        onResult(false);
    }

    /**
     * The value a measurement service call answered with (bytes, a list; null when it failed):
     * by default only whether there is one.
     */
    default void onValue(Object value) {
        // Any non-null value counts as success, even an empty list or array.
        onResult(value != null);
    }
}
