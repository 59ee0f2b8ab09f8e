/*
 * Gives one listener type three answer forms, each of which by default throws
 * IllegalStateException. An implementer overrides only the forms its requests deliver, so an
 * answer in any other form fails loudly instead of being dropped silently.
 */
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

    /**
     * The answer as raw bytes with its status code, or the error that ended the request.
     */
    default void onResponse(int code, Exception error, byte[] body) {
        throw new IllegalStateException("This listener takes no raw answer");
    }
}
