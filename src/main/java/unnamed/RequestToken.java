/*
 * An immutable wrapper around an int code, so a queued request can be referred to by that code
 * alone.
 */
package unnamed;

/**
 * A request of a queue, by its code.
 */
public final class RequestToken {
    public final int code;

    public RequestToken(int code) {
        this.code = code;
    }
}
