package unnamed;

import android.content.Context;

/**
 * Gives the user what a game earned.
 */
public final class RewardsManager {
    /**
     * Adds flowers to the user's flowers and bees to the bees of the app (1 alphabet, 2 words,
     * 3 phrases) in the current course; both also count as earned since the last sync.
     */
    public static void grantRewards(Context context, int appId, int flowers, int bees) {
        if (context == null) {
            return;
        }
        if (flowers > 0) {
            AppPreferences.setFlowers(context, AppPreferences.getFlowers(context) + flowers);
            AppPreferences.addFlowersTemp(context, flowers);
        }
        if (bees > 0) {
            DatabaseOpener.open(context).execute("INSERT INTO earnings (courseID, appID, bees) VALUES (?, ?, ?) ON CONFLICT (courseID, appID) DO UPDATE SET bees = bees + excluded.bees",
                    new Object[]{AppPrefs.getCourseId(context), appId, bees});
            AppPreferences.addBeesTemp(context, AppPrefs.getCourseId(context), appId, bees);
        }
    }
}
