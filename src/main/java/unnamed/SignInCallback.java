/*
 * A callback with two outcomes: success with a token and the account's JSON text, or a failure
 * result.
 */
package unnamed;

/**
 * Told how a sign-in ended: the user's tokens and account (the service's JSON), or the failure.
 */
public interface SignInCallback {
    void onSuccess(AuthToken token, String accountInfo);

    void onFailure(AuthFailureResult failure);
}
