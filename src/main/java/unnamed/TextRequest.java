/*
 * NetworkRequest subclass that routes the answer string to listener and a RequestError to
 * errorListener.
 */
package unnamed;

/**
 * A request whose answer is handed on as text; a failure goes to the error listener, if any.
 */
public final class TextRequest extends NetworkRequest {
    public final ResponseListener listener;
    public final RequestCallback errorListener;

    public TextRequest(int method, String url, ResponseListener listener, RequestCallback errorListener) {
        super(method, url);
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public void deliverResponse(String response) {
        // listener has no null check, so a request built without one throws here.
        listener.onResponse(response);
    }

    @Override
    public void deliverError(RequestError error) {
        // Without an error listener the error is dropped.
        if (errorListener != null) {
            errorListener.onRequestError(error);
        }
    }
}
