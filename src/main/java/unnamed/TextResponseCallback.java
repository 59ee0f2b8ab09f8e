/*
 * Callback for a server answer delivered as a string.
 */
package unnamed;

/**
 * Told the text a server answered.
 */
public interface TextResponseCallback {
    void onResponse(String response);
}
