/*
 * Unchecked exception with a message, for a successful call that returned no body.
 */
package unnamed;

/**
 * A successful call without the body its method declares.
 */
public class NullBodyException extends RuntimeException {
    public NullBodyException(String message) {
        super(message);
    }
}
