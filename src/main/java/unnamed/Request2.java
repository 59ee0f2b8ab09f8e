/*
 * Immutable pair of a token string and a TokenError, both set in the constructor and never
 * changed; nothing here checks either for null.
 */
package unnamed;

/**
 * A token result (as Firebase App Check gives it): the token, and the error when only a
 * placeholder could be given.
 */
public final class Request2 {
    public final String token;
    public final TokenError error;

    public Request2(String token, TokenError error) {
        this.token = token;
        this.error = error;
    }
}
