package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Kind 19 saves the time of the learner's sessions. The static helpers read that time by day
 * (the daily goal and the streak) and the learner's alphabet progress.
 */
public final class ConfigFetcher {
    public final byte kind;

    public ConfigFetcher(byte kind) {
        this.kind = kind;
    }

    /**
     * Adds a session's time to today's learning time ("learning_time_<db>_<day>", in seconds),
     * and its bees to the bees of the alphabet not yet synced.
     */
    public final void saveSessionTime(int bees, long durationMillis, Context context) {
        SharedPreferences preferences = AppPreferences.getLanguagesPreferences(context);
        if (preferences == null) {
            return;
        }
        String key = learningTimeKey(context, AppUtils.getCurrentDay());
        preferences.edit().putLong(key, preferences.getLong(key, 0L) + durationMillis / 1000L).apply();
        if (bees > 0) {
            AppPreferences.addBeesTemp(context, AppUtils.getCourseCode(context), 1, bees);
        }
    }

    /**
     * The seconds learned on each of the last days: [0] today, [1] yesterday, and so on.
     */
    public static long[] getLearningTimes(Context context, int days) {
        long[] times = new long[Math.max(days, 1)];
        SharedPreferences preferences = AppPreferences.getLanguagesPreferences(context);
        if (preferences != null) {
            int today = AppUtils.getCurrentDay();
            for (int i = 0; i < times.length; i++) {
                times[i] = preferences.getLong(learningTimeKey(context, today - i), 0L);
            }
        }
        return times;
    }

    public static String learningTimeKey(Context context, int day) {
        return "learning_time_" + AppPreferences.getCurrentUserDb(context) + "_" + day;
    }

    /**
     * Today is not yet a learning day: the session that ends now carries the streak on.
     */
    public static boolean isStreakPending(Context context) {
        return getLearningTimes(context, 1)[0] == 0L;
    }

    /**
     * Yesterday had no learning after a day that had some: the streak can still be repaired.
     */
    public static boolean isStreakRepairAvailable(Context context) {
        long[] times = getLearningTimes(context, 3);
        return times[1] == 0L && times[2] > 0L;
    }

    /**
     * The letters of the course's alphabet that are learned (known) and that were played at all,
     * from dashboardProgress.
     */
    public static ProgressStats getProgressStats(Context context) {
        ProgressStats stats = new ProgressStats();
        int courseId = AppUtils.getCourseCode(context);
        HashSet<Integer> letters = new HashSet<>();
        ArrayList<MediaItem> alphabet = ContentUtils.getLetters(context, courseId);
        for (MediaItem letter : alphabet) {
            letters.add(letter.mediaId);
        }
        Cursor cursor = ProgressDatabase.getInstance(context).rawQuery("Select subtopicID, known, learning from dashboardProgress where languageID = ? and appID = 1",
                new String[]{String.valueOf(courseId)});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                if (letters.contains(cursor.getInt(0))) {
                    if (cursor.getFloat(1) >= 1.0f) {
                        stats.learnedItems++;
                    }
                    if (cursor.getFloat(1) + cursor.getFloat(2) > 0.0f) {
                        stats.reviewedItems++;
                    }
                }
            }
            cursor.close();
        }
        return stats;
    }
}
