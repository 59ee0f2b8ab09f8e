/*
 * Stand-in for the Facebook SDK's FacebookException (com.facebook), which the build does not take
 * in: the error of a request to its graph service.
 */
package unnamed;

public class RequestException extends RuntimeException {
    public RequestException(String message) {
        super(message);
    }
}
