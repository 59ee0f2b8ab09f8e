/*
 * Builds a response object from a JSON string, throwing JSONException when it cannot be read.
 */
package unnamed;

import org.json.JSONException;

/**
 * An answer of the sign-in service: an instance (the kind asked for) read from the JSON.
 */
public interface JsonResponseBody {
    Object fromJson(String json) throws JSONException;
}
