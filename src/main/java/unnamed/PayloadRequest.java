/*
 * Posts a purchase's JSON parameters to the verifyPurchase path on the server address and routes
 * the outcome. The reply text is parsed into a JSONObject for the listener. A reply that is not
 * JSON becomes a RequestError and goes down the same path as a network failure.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a purchase (its product, package and token) to the app's server for checking
 * (<server>/verifyPurchase, the server setting of AppUtils.getServerUrl); the JSON answer goes to
 * the listener, a failure to the error listener.
 */
public final class PayloadRequest extends NetworkRequest {
    public final TokenResponseListener listener;
    public final RequestCallback errorListener;
    public final JSONObject params;

    public PayloadRequest(TokenResponseListener listener, RequestCallback errorListener, JSONObject params) {
        // The path is relative to the server address; resolveUrl adds the prefix.
        super(1, "verifyPurchase");
        this.listener = listener;
        this.errorListener = errorListener;
        this.params = params;
    }

    @Override
    public String resolveUrl(Context context) {
        return AppUtils.getServerUrl(context) + url;
    }

    @Override
    public byte[] body() {
        return params.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void deliverResponse(String response) {
        try {
            listener.onResponse(new JSONObject(response));
        } catch (JSONException e) {
            deliverError(new RequestError("Not a JSON answer: " + e.getMessage()));
        }
    }

    @Override
    public void deliverError(RequestError error) {
        // With no error listener, failures are dropped without notice.
        if (errorListener != null) {
            errorListener.onRequestError(error);
        }
    }
}
