/*
 * Completes a sign-in once the account lookup answers. On success it first passes the token to
 * tokenCallback, when there is one, then gives callback the token and the response's JSON. On
 * failure it maps the message to a status through StatusMapper and reports it to callback along
 * with the credential.
 */
package unnamed;

/**
 * The account of a user who just signed in: the sign-in succeeds with the user's tokens and
 * account, and the token callback (if any) gets the tokens.
 */
public final class AccountInfoCallback implements AuthCallback {
    public final LevelStateHandler handler;
    public final TokenCallback tokenCallback;
    public final String providerId;
    public final String rawUserInfo;
    public final Boolean isNewUser;
    public final ProviderCredential credential;
    public final SignInCallback callback;
    public final AuthToken token;

    public AccountInfoCallback(LevelStateHandler handler, TokenCallback tokenCallback, String providerId, String rawUserInfo, Boolean isNewUser, ProviderCredential credential, SignInCallback callback, AuthToken token) {
        this.handler = handler;
        this.tokenCallback = tokenCallback;
        this.providerId = providerId;
        this.rawUserInfo = rawUserInfo;
        this.isNewUser = isNewUser;
        this.credential = credential;
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void onSuccess(Object response) {
        if (tokenCallback != null) {
            tokenCallback.onToken(token);
        }
        // The response must be an AccountInfoResponse; any other type throws ClassCastException
        // before callback is told.
        callback.onSuccess(token, ((AccountInfoResponse) response).json);
    }

    @Override
    public void onFailure(String message) {
        callback.onFailure(new AuthFailureResult(StatusMapper.fromErrorMessage(message), credential, null, null));
    }
}
