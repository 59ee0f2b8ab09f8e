/*
 * Keeps the failing step's code beside the message and cause, so callers can tell the failures
 * apart by code.
 */
package unnamed;

/**
 * A step of processing a captured image failed; code says which (0 Exif, 1 encoding).
 */
public class ImageProcessingException extends Exception {
    public final int code;

    public ImageProcessingException(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
