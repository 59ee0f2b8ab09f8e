/*
 * A request body that renders itself to a JSON string, possibly throwing JSONException.
 */
package unnamed;

import org.json.JSONException;

/**
 * A request to the sign-in service, sent as JSON.
 */
public interface JsonRequestBody {
    String toJson() throws JSONException;
}
