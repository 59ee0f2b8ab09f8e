/*
 * An unchecked exception carrying only a message, so callers need not declare it.
 */
package unnamed;

/**
 * A socket's server did not accept the opening handshake.
 */
public class HandshakeException extends RuntimeException {
    public HandshakeException(String message) {
        super(message);
    }
}
