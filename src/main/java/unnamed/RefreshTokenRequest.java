/*
 * Builds the JSON body of a refresh-token grant.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks new tokens for a refresh token.
 */
public class RefreshTokenRequest implements JsonRequestBody {
    public final String refreshToken;

    public RefreshTokenRequest(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Override
    public String toJson() throws JSONException {
        // Token "abc" gives {"grant_type":"refresh_token","refresh_token":"abc"}. A null token
        // leaves that key out, since put with null removes it.
        return new JSONObject().put("grant_type", "refresh_token").put("refresh_token", refreshToken).toString();
    }
}
