/*
 * Base request for RequestQueueProvider. Subclasses decide how the response or the error is
 * delivered, and they may override resolveUrl and body. By default the stored url is sent
 * unchanged with no body.
 */
package unnamed;

import android.content.Context;

/**
 * A request to a server that RequestQueueProvider sends: its method (0 GET, 1 POST), address,
 * body and how often it is sent again; the answer or the failure goes to its listeners.
 */
public abstract class NetworkRequest {
    public final int method;
    public final String url;
    /**
     * Each request gets its own policy object, so changing one request's retries leaves other
     * requests alone.
     */
    public RequestRetryPolicy retryPolicy = new RequestRetryPolicy(1);

    public NetworkRequest(int method, String url) {
        this.method = method;
        this.url = url;
    }

    /**
     * The address to send to; a request may take it from the app's settings.
     */
    public String resolveUrl(Context context) {
        return url;
    }

    /**
     * The body of a POST, null for none.
     */
    public byte[] body() {
        return null;
    }

    public abstract void deliverResponse(String response);

    public abstract void deliverError(RequestError error);
}
