/*
 * AuthException subtype for errors whose code and message come from AuthErrors.
 */
package unnamed;

/**
 * A sign-in failure whose code and message come from the local table (AuthErrors).
 */
public class AuthCodeException extends AuthException {
    public AuthCodeException(String code, String message) {
        super(code, message);
    }
}
