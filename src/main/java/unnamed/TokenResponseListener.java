/*
 * A single callback through which the JSON answer of the purchase check is handed back.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Told the server's answer to a purchase token sent to it for checking.
 */
public interface TokenResponseListener {
    void onResponse(JSONObject response);
}
