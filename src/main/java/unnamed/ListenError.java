/*
 * Immutable code and message; toString shows only the message, so the code must be read from its
 * field.
 */
package unnamed;

/**
 * Why the server ended a listen.
 */
public final class ListenError {
    public final int code;
    public final String message;

    public ListenError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ListenError: " + message;
    }
}
