/*
 * An unchecked exception carrying a message and the underlying parse error as its cause.
 */
package unnamed;

/**
 * A text that is no valid JSON.
 */
public final class JsonSyntaxError extends RuntimeException {
    public JsonSyntaxError(String message, Throwable cause) {
        super(message, cause);
    }
}
