/*
 * Checked exception that carries the service's error code alongside the message.
 */
package unnamed;

/**
 * A failure of the sign-in service, with its error code ("ERROR_...").
 */
public class AuthException extends Exception {
    /**
     * The code is kept apart from the message, so callers can branch on it without parsing text.
     */
    public final String code;

    public AuthException(String code, String message) {
        super(message);
        this.code = code;
    }
}
