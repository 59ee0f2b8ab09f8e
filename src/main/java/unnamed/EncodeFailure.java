/*
 * Unchecked, so encoder calls need not declare it. It carries only a message.
 */
package unnamed;

/**
 * An object the encoders can't write (no encoder for its type).
 */
public class EncodeFailure extends RuntimeException {
    public EncodeFailure(String message) {
        super(message);
    }
}
