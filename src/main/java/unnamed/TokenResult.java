package unnamed;

/**
 * An access token of the signed-in user.
 */
public class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}
