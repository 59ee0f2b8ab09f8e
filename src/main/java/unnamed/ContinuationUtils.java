/*
 * intercepted returns its argument unchanged, so no call is wrapped or sent elsewhere.
 */
package unnamed;

/**
 * The form in which suspended work goes on: itself, unless it wraps another call that is.
 */
public final class ContinuationUtils {
    private ContinuationUtils() {
    }

    public static ResumableCall intercepted(ResumableCall call) {
        return call;
    }
}
