/*
 * Stand-in for ML Kit Translate's internals (com.google.mlkit.nl.translate), which no registry serves:
 * an error getting an App Check token (Firebase App Check).
 */
package unnamed;

public final class TokenError {
    public final String message;

    public TokenError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
