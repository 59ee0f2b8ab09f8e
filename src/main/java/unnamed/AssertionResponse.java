/*
 * Holds the fields of one JSON answer from the sign-in service. fromJson parses the text, fills a
 * fresh object from newResponse through read, and returns that object, so the instance it is
 * called on stays unchanged. toCredential then packs the provider, token and pending token for the
 * next step.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The sign-in service's answer to a sign-in: the user's tokens and account, or that the user must
 * confirm (needsConfirmation) or what went wrong (errorMessage).
 */
public class AssertionResponse implements JsonResponseBody {
    public boolean needsConfirmation;
    public String errorMessage;
    public String email;
    public String tenantId;
    public String refreshToken;
    public String accessToken;
    public long expiresIn;
    public String rawUserInfo;
    public String providerId;
    public Boolean isNewUser;
    public String pendingToken;

    /**
     * The provider's credential the user may go on with.
     */
    public ProviderCredential toCredential() {
        // Uses accessToken, which read fills from the answer's "idToken" field.
        return new ProviderCredential(providerId, accessToken, pendingToken);
    }

    @Override
    public Object fromJson(String json) throws JSONException {
        // newResponse is the hook a subclass can override so fromJson returns its own type.
        AssertionResponse response = newResponse();
        response.read(new JSONObject(json));
        return response;
    }

    public AssertionResponse newResponse() {
        return new AssertionResponse();
    }

    public void read(JSONObject object) {
        // The JSON key is "needConfirmation" and the field is needsConfirmation; an absent key
        // gives false.
        needsConfirmation = object.optBoolean("needConfirmation", false);
        errorMessage = object.optString("errorMessage", null);
        email = object.optString("email", null);
        tenantId = object.optString("tenantId", null);
        refreshToken = object.optString("refreshToken", null);
        // The answer's "idToken" is stored as accessToken.
        accessToken = object.optString("idToken", null);
        // An absent "expiresIn" gives 0.
        expiresIn = object.optLong("expiresIn", 0L);
        rawUserInfo = object.optString("rawUserInfo", null);
        providerId = object.optString("providerId", null);
        // Left null when the key is absent, so null means unknown and is not the same as false.
        isNewUser = object.has("isNewUser") ? object.optBoolean("isNewUser") : null;
        pendingToken = object.optString("pendingToken", null);
    }
}
