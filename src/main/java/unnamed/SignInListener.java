/*
 * A single callback that receives the sign-in's AuthResult.
 */
package unnamed;

/**
 * Told the result of a sign-in.
 */
public interface SignInListener {
    void onSignInResult(AuthResult result);
}
