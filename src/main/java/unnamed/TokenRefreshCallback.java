/*
 * Adapts AuthCallback to TokenCallback. onSuccess casts the response to AuthToken, so any other
 * type throws ClassCastException, and onFailure forwards the message unchanged.
 */
package unnamed;

/**
 * Kind 6: the new tokens of a refresh (LevelStateHandler.requestToken) go to the token callback,
 * or the error does.
 */
public final class TokenRefreshCallback implements AuthCallback {
    public final LevelStateHandler handler;
    public final TokenCallback tokenCallback;
    public final byte kind;

    public TokenRefreshCallback(LevelStateHandler handler, TokenCallback tokenCallback, byte kind) {
        this.handler = handler;
        this.tokenCallback = tokenCallback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object response) {
        tokenCallback.onToken((AuthToken) response);
    }

    @Override
    public void onFailure(String message) {
        tokenCallback.onError(message);
    }
}
