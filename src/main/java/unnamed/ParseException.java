/*
 * Checked exception that keeps the underlying cause alongside its message.
 */
package unnamed;

/**
 * An entry whose data could not be read (ChildWrapper).
 */
public class ParseException extends Exception {
    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
