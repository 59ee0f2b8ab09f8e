/*
 * A request body holding an ID token, serialised as a JSON object with the single key idToken.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the account of the user whose token it carries.
 */
public class GetAccountInfoRequest implements JsonRequestBody {
    public final String idToken;

    public GetAccountInfoRequest(String idToken) {
        this.idToken = idToken;
    }

    @Override
    public String toJson() throws JSONException {
        // org.json removes a key whose value is null, so a null token gives "{}".
        return new JSONObject().put("idToken", idToken).toString();
    }
}
