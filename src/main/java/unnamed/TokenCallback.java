/*
 * Callback with a success path taking an AuthToken and an error path taking a message.
 */
package unnamed;

/**
 * Told the user's valid tokens, or why they could not be had.
 */
public interface TokenCallback {
    void onToken(AuthToken token);

    void onError(String message);
}
