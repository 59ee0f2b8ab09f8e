/*
 * An object that renders itself as one JSON string, possibly failing with JSONException.
 */
package unnamed;

import org.json.JSONException;

/**
 * A request body written as JSON.
 */
public interface JsonPayload {
    String toJsonString() throws JSONException;
}
