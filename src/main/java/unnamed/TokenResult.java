/*
 * Wraps one access token, which is fixed at construction; the password sign-in fields beside it
 * stay mutable, and expiresIn is 0 until it is set.
 */
package unnamed;

/**
 * An access token of the signed-in user.
 */
public class TokenResult implements AuthResult {
    public final String token;
    // a password sign-in's tokens and how long the access token lasts (seconds)
    public String accessToken;
    public String refreshToken;
    public long expiresIn;

    public TokenResult(String token) {
        this.token = token;
    }
}
