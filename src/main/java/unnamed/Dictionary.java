/*
 * Reads the user's stored data. getInstance sums the learning time of the daily database into a
 * fresh object. The static notification helpers give the store, its query, a filter by course and
 * each notification's text.
 */
package unnamed;

/**
 * The user's learning statistics by year (the yearDuration rows of the daily database), as the
 * code names their keeper: SyncSuccessListener of mode 1 marks a year of it synced. Its members
 * come with the screens that read it.
 */
public class Dictionary {

    // The seconds the user has learned over all days (the sum of the yearDuration durations).
    public long totalSeconds;

    /**
     * The current user's statistics, read now from the daily database ("D_" + the user's
     * database); all 0 before it exists.
     */
    public static Dictionary getInstance(android.content.Context context) {
        Dictionary statistics = new Dictionary();
        // Without a stored user database, the default name is used. The daily database is that
        // name with "D_" in front, for example "D_languages_user_data.db".
        String userDb = context.getSharedPreferences("languages_preferences", android.content.Context.MODE_PRIVATE)
                .getString("current_user_db", "languages_user_data.db");
        // Opened for this single read and closed before returning.
        BaseDatabaseHelper daily = new BaseDatabaseHelper(context, "D_" + userDb, 1);
        // SQL total() returns 0 when there are no rows. Durations of 600 and 1200 give 1800.
        android.database.Cursor cursor = daily.rawQuery("Select total(duration) from yearDuration");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Left at 0 when the cursor is null or empty.
                statistics.totalSeconds = cursor.getLong(0);
            }
            cursor.close();
        }
        daily.close();
        return statistics;
    }

    // The in-app notifications of the main screen's bell: rows of the user's Notifications table
    // (id, the course it is for in whenShow, 0 for every course), not yet shown.

    public static BaseDatabaseHelper getStore(android.content.Context context) {
        return DatabaseOpener.open(context);
    }

    public static String getQueryKey(android.content.Context context) {
        // The query does not depend on the context. It returns every unshown notification with its
        // course as whenShow.
        return "SELECT notificationID AS id, courseID AS whenShow FROM Notifications WHERE shown = 0";
    }

    public static boolean shouldShow(android.content.Context context, int id, int language, int whenShow) {
        // With language 3, whenShow 0 or 3 shows and whenShow 5 does not. The context and id are
        // not read.
        return whenShow == 0 || whenShow == language;
    }

    /**
     * The text of notification id (string notification_text_<id>), or null if the app has none.
     */
    public static String getContent(android.content.Context context, int id) {
        int res = context.getResources().getIdentifier("notification_text_" + id, "string", context.getPackageName());
        // For id 7 the resource "notification_text_7" is looked up. getIdentifier returns 0 when
        // the resource is missing, which gives null.
        return res == 0 ? null : context.getString(res);
    }
}
