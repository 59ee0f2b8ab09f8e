/*
 * Bridges an auth call's two outcomes to the sign-in flow, sending both to the same
 * SignInCallback.
 */
package unnamed;

/**
 * Kind 0: the answer to a sign-in with an emailed link goes on as a sign-in
 * (LevelStateHandler.completeSignIn); an error fails the sign-in.
 */
public final class EmailLinkCallback implements AuthCallback {
    public final LevelStateHandler handler;
    public final SignInCallback callback;
    public final byte kind;

    public EmailLinkCallback(LevelStateHandler handler, SignInCallback callback, byte kind) {
        this.handler = handler;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object response) {
        // The response must be an AssertionResponse or the cast throws. The trailing null is
        // passed on to completeSignIn unchanged.
        LevelStateHandler.completeSignIn(handler, (AssertionResponse) response, callback, null);
    }

    @Override
    public void onFailure(String message) {
        // StatusMapper turns the error message into a status, and it is wrapped with null for the
        // other details, so the caller sees only the status.
        callback.onFailure(new AuthFailureResult(StatusMapper.fromErrorMessage(message), null, null, null));
    }
}
