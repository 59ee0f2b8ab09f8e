/*
 * Carries only a message; RequestQueueProvider fills it from the last IOException of a request
 * that used up its attempts.
 */
package unnamed;

/**
 * The error a failed request reports.
 */
public class RequestError {
    public final String message;

    public RequestError(String message) {
        this.message = message;
    }
}
