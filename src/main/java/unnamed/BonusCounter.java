/*
 * Sums the bees earned in one course for one app from the earnings table, and returns the total
 * together with the app id.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

/**
 * The bees the user earned, as the sync counts them.
 */
public final class BonusCounter {
    /**
     * The app and the bees earned in it in the course: {app, bees}.
     */
    public static int[] loadBonusCounts(int courseId, Context context, int appId) {
        // Starts at zero, so a missing cursor or an empty result leaves bees at 0.
        int[] counts = {appId, 0};
        Cursor cursor = DatabaseOpener.open(context).rawQuery("Select SUM(bees) from earnings where courseID = ? and appID = ?",
                new String[]{String.valueOf(courseId), String.valueOf(appId)});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                counts[1] = cursor.getInt(0);
            }
            cursor.close();
        }
        return counts;
    }
}
