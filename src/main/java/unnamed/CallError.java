/*
 * An immutable pair of the numeric code and the message text.
 */
package unnamed;

/**
 * The error a remote call answered with.
 */
public final class CallError {
    public final int code;
    public final String message;

    public CallError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
