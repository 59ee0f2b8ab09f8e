/*
 * Holds the tokens of a signed-in user and when they were issued. parse reads the stored form,
 * fromJson reads a refresh answer, and isValid checks expiry with a five-minute margin.
 */
package unnamed;

/**
 * A signed-in user's tokens: the refresh token, the access token, its lifetime in seconds and
 * its type ("Bearer").
 */
public class AuthToken implements JsonResponseBody {
    public final String refreshToken;
    public final String accessToken;
    public final Long expiresIn;
    public final String tokenType;

    public AuthToken(String refreshToken, String accessToken, Long expiresIn, String tokenType) {
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
        // A new token counts as issued now; parse then overwrites this value with the stored time.
        this.issuedAtMillis = System.currentTimeMillis();
    }

    // When the tokens were issued; they are valid for expiresIn seconds from then.
    public long issuedAtMillis;

    /**
     * No tokens yet: the kind of answer a refresh gives (see fromJson).
     */
    public AuthToken() {
        // Every field is null and the issue time is now, so isValid is false.
        this(null, null, null, null);
    }

    /**
     * Tokens as the app stores them: refresh_token, access_token, expires_in, token_type, issued_at.
     */
    public static AuthToken parse(String json) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            AuthToken token = new AuthToken(object.optString("refresh_token", null), object.optString("access_token", null),
                    object.optLong("expires_in", 0L), object.optString("token_type", null));
            // An absent issued_at gives 0, so expiry falls in 1970 and isValid is false.
            token.issuedAtMillis = object.optLong("issued_at", 0L);
            return token;
        } catch (org.json.JSONException e) {
            // A malformed string becomes an unchecked IllegalArgumentException, so callers need no
            // JSONException handling.
            throw new IllegalArgumentException("Not stored tokens: " + json, e);
        }
    }

    /**
     * The access token is there and holds for five more minutes at least.
     */
    public boolean isValid() {
        // Needs 300000 ms of life left. If a token was issued at time T with expiresIn 3600, the
        // expiry is T + 3600000, so it stops counting as valid after T + 3300000 (55 minutes).
        return accessToken != null && expiresIn != null
                && System.currentTimeMillis() + 300000L < issuedAtMillis + expiresIn * 1000L;
    }

    /**
     * The new tokens of a refresh answer (refresh_token, access_token, expires_in, token_type).
     */
    @Override
    public Object fromJson(String json) throws org.json.JSONException {
        org.json.JSONObject object = new org.json.JSONObject(json);
        // A missing token_type becomes "Bearer", and the issue time is the moment of parsing and
        // not the time the server sent it.
        return new AuthToken(object.optString("refresh_token", null), object.optString("access_token", null),
                object.optLong("expires_in", 0L), object.optString("token_type", "Bearer"));
    }
}
