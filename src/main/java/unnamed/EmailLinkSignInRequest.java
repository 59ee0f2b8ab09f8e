/*
 * Serialises the email and the one-time code into a JSON object string that is sent as the request
 * body.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs in with the link mailed to the user: the email and the link's one-time code.
 */
public class EmailLinkSignInRequest implements JsonRequestBody {
    public final String email;
    public final String oobCode;

    public EmailLinkSignInRequest(String email, String oobCode) {
        this.email = email;
        this.oobCode = oobCode;
    }

    @Override
    public String toJson() throws JSONException {
        // JSONObject.put removes a key whose value is null, so a null email or code is left out of
        // the body rather than sent as null.
        return new JSONObject().put("email", email).put("oobCode", oobCode).toString();
    }
}
