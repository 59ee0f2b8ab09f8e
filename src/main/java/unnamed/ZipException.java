/*
 * Checked, so callers must catch or declare it; it is built from either a message or a cause.
 */
package unnamed;

/**
 * A zip archive could not be read or written.
 */
public class ZipException extends Exception {
    public ZipException(String message) {
        super(message);
    }

    public ZipException(Throwable cause) {
        super(cause);
    }
}
