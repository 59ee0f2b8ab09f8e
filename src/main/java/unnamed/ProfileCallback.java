/*
 * A two-way result: success delivers the parsed JSON object, failure the request's exception.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Told the answer of a request for the user's profile: its fields, or the error.
 */
public interface ProfileCallback {
    void onCompleted(JSONObject object);

    void onFailure(RequestException exception);
}
