/*
 * Single callback that receives the token string a sign-in call produced.
 */
package unnamed;

/**
 * Told the token a sign-in call got.
 */
public interface DelegateCallback {
    void onTokenReceived(String token);
}
