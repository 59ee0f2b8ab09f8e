/*
 * Receives a request's failure and reads only its message; nothing else changes, and kind is
 * stored but not read here.
 */
package unnamed;

/**
 * Takes the failure of a request; kind picks the role. 18: the request is dropped (the next start
 * sends it again).
 */
public final class ErrorHandler implements RequestCallback {
    public final byte kind;

    public ErrorHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onRequestError(RequestError error) {
        String message = error.message;
    }
}
