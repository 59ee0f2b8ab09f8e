package unnamed;

import org.json.JSONObject;

/**
 * Told the answer of a request to a server, as text or as a JSON object; a listener answers only
 * the form its requests give (the other throws).
 */
public interface ResponseListener {
    default void onResponse(String response) {
        throw new IllegalStateException("This listener takes no text answer");
    }

    default void onResponse(JSONObject response) {
        throw new IllegalStateException("This listener takes no JSON answer");
    }
}
