/*
 * The fields are public and not final, so whoever reads the answer sets them directly and nothing
 * here checks their values.
 */
package unnamed;

/**
 * The sign-in service's answer to a token exchange: the refresh and access tokens and the
 * access token's lifetime in seconds.
 */
public class TokenResponse extends AuthResponse {
    public String refreshToken;
    public String accessToken;
    public long expiresIn;
}
