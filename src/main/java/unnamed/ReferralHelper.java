/*
 * Reads the referral reward from the cached remote config and falls back to DEFAULT_REWARD as
 * text.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The referral program's rewards, from the remote config's "AppValues".
 */
public final class ReferralHelper {
    // the flowers a user who joined through a friend gets, without a remote value
    public static final int DEFAULT_REWARD = 100;

    /**
     * The reward of the user who joined through a friend ("referee-reward"), as the remote config
     * gives it.
     */
    public static String getReferralReward(Context context) {
        String config = AppPreferences.getRemoteConfigJson(context, "AppValues");
        if (config != null) {
            try {
                // getString coerces numbers, so {"referee-reward": 150} returns "150". A missing
                // key or unparsable config throws JSONException and falls through to "100".
                return new JSONObject(config).getString("referee-reward");
            } catch (JSONException ignored) {
            }
        }
        return String.valueOf(DEFAULT_REWARD);
    }
}
