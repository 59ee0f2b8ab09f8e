/*
 * Wraps the single JSONObject read from one entry of a JSON array.
 */
package unnamed;

import org.json.JSONObject;

/**
 * One parameter read from a JSON array entry.
 */
public final class JsonParameter {
    public final JSONObject json;

    public JsonParameter(JSONObject json) {
        this.json = json;
    }
}
