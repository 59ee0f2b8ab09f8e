/*
 * A checked exception that carries only a message about a failed image encode.
 */
package unnamed;

/**
 * An image could not be encoded.
 */
public class EncodeException extends Exception {
    public EncodeException(String message) {
        super(message);
    }
}
