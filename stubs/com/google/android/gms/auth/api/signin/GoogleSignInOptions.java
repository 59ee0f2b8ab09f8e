/*
 * Stand-in for Google Sign-In's options (play-services-auth,
 * com.google.android.gms.auth.api.signin.GoogleSignInOptions), which the build does not take in:
 * k parses options saved as JSON (their scopes and server client id).
 */
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInOptions {
    public final String serverClientId;

    public GoogleSignInOptions(String serverClientId) {
        this.serverClientId = serverClientId;
    }

    public static GoogleSignInOptions k(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        return new GoogleSignInOptions(object.optString("serverClientId", null));
    }
}
