/*
 * A NetworkRequest whose URL is the server base plus the relative path given at construction. Its
 * deliver methods route the raw answer to the RequestCallback, parsing the body as JSON first.
 * Calling stop() before delivery suppresses both success and error callbacks.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request of the report screens to the app's server (AppUtils.getServerUrl): its JSON answer or
 * its failure goes to the callback, unless the load was stopped meanwhile (its screen is gone).
 */
public final class ReportDetailLoader extends NetworkRequest {
    public final RequestCallback callback;
    public boolean stopped;

    public ReportDetailLoader(String path, RequestCallback callback) {
        super(0, path);
        this.callback = callback;
    }

    @Override
    public String resolveUrl(Context context) {
        return AppUtils.getServerUrl(context) + url;
    }

    public final void stop() {
        stopped = true;
    }

    @Override
    public void deliverResponse(String response) {
        if (stopped) {
            return;
        }
        try {
            callback.onResponse(new JSONObject(response));
        } catch (JSONException e) {
            // A body that is not a JSON object is reported through onRequestError, so the callback
            // sees one error path for both network and parse failures.
            callback.onRequestError(new RequestError("Not a JSON answer: " + e.getMessage()));
        }
    }

    @Override
    public void deliverError(RequestError error) {
        if (!stopped) {
            callback.onRequestError(error);
        }
    }
}
