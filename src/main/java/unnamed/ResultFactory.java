/*
 * Class that cannot be instantiated; failure wraps any Throwable in a FailureResult and returns it
 * as an Object.
 */
package unnamed;

/**
 * Makes the outcomes suspended work goes on with.
 */
public final class ResultFactory {
    private ResultFactory() {
    }

    public static Object failure(Throwable exception) {
        return new FailureResult(exception);
    }
}
