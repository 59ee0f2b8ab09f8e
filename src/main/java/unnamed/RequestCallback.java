/*
 * Callers override only the method for the outcome they expect. The other keeps its default, which
 * throws IllegalStateException, so an outcome sent to the wrong callback fails loudly instead of
 * being dropped.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Told the JSON answer of a request to a server, or its failure; a callback answers only the
 * outcome it is registered for (the other throws).
 */
public interface RequestCallback {
    default void onResponse(JSONObject response) {
        throw new IllegalStateException("This callback takes no answer");
    }

    default void onRequestError(RequestError error) {
        throw new IllegalStateException("This callback takes no error");
    }
}
