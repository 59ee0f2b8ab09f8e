/*
 * Callback for a sign-in request: the token string, or the service's answer.
 */
package unnamed;

/**
 * Told the token of a sign-in request, or the service's answer to it.
 */
public interface AuthTokenCallback {
    void onTokenReceived(String token);

    void handleResult(AuthResponse response);
}
