/*
 * Reads and writes the current user's course settings in shared preferences, and lists course ids
 * from the user and courses databases. The phrases flag picks which speech-rate setting getSpeed
 * reads. Most keys embed the user database name stored under "current_user_db", falling back to
 * "languages_user_data.db", so changing that name changes every setting read here. As a touch
 * listener, its release opens the daily-goal info alert in the stored context.
 */
package unnamed;

import com.norvotix.indonesian.R;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The current user's course settings as a screen reads them, for words or, with phrases set, for
 * phrases.
 */
public final class InfoGoalListener implements TouchListener {
    public final Context context;
    public final boolean phrases;

    public InfoGoalListener(Context context, boolean phrases) {
        this.context = context;
        this.phrases = phrases;
    }

    /**
     * The speed the words (or phrases) play at, in percent of the recorded speed: the course's
     * speech rate for the app ("sr" of app 2 or 3, 1.0 unless the user changed it, at most 2.0).
     */
    public int getSpeed() {
        SharedPreferences preferences = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        String userDb = preferences.getString("current_user_db", "languages_user_data.db");
        // The key joins the user database, the course code, and 2 for words or 3 for phrases, as
        // "setting_<db>_<course>_3_sr". A missing key gives 1.0.
        float rate = context.getSharedPreferences("languages_user_settings", Context.MODE_PRIVATE)
                .getFloat("setting_" + userDb + "_" + AppUtils.getCourseCode(context) + "_" + (phrases ? 3 : 2) + "_sr", 1.0f);
        // Only the top is clamped: 1.25 gives 125, 3.0 gives 200, 0.5 gives 50.
        return Math.round(Math.min(rate, 2.0f) * 100f);
    }

    /**
     * The info button of the daily goal card: what the daily goal is.
     */
    @Override
    public void onRelease(android.view.View view) {
        new AlertDialogBuilder().show(context, context.getString(R.string.performance_goal_info_title),
                context.getString(R.string.performance_goal_info_message));
    }

    /**
     * The courses the user took up: those with a level state, and those the cloud marks as taken
     * up ("course_status_<db>_<course>" at 1), in id order.
     */
    public java.util.ArrayList<Integer> collectIds() {
        // A TreeSet merges both sources without repeats and yields the ids in ascending order.
        java.util.TreeSet<Integer> ids = new java.util.TreeSet<>();
        android.database.Cursor cursor = DatabaseOpener.open(context).rawQuery("Select distinct LanguageID from LevelsState");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
            cursor.close();
        }
        SharedPreferences preferences = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        String prefix = "course_status_" + preferences.getString("current_user_db", "languages_user_data.db") + "_";
        for (java.util.Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // Only an Integer 1, which is what saveLanguage writes, counts; 0 or a value of
            // another type is skipped. The text after the prefix must parse as an int, or parseInt
            // throws NumberFormatException.
            if (entry.getKey().startsWith(prefix) && Integer.valueOf(1).equals(entry.getValue())) {
                ids.add(Integer.parseInt(entry.getKey().substring(prefix.length())));
            }
        }
        return new java.util.ArrayList<>(ids);
    }

    /**
     * The courses the app offers (the languages listed in the courses database).
     */
    public java.util.ArrayList<Integer> getCourseIds() {
        java.util.ArrayList<Integer> ids = new java.util.ArrayList<>();
        // Ascending order and the absence of repeats come from the query's distinct and order by.
        android.database.Cursor cursor = CoursesDatabaseHelper.getInstance(context)
                .rawQuery("Select distinct LanguageID from LanguageDescriptors where DescriptorID = 2 order by LanguageID");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
            cursor.close();
        }
        return ids;
    }

    /**
     * The course becomes the one the user learns now.
     */
    public void setLanguage(int courseId) {
        SharedPreferences preferences = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        // apply saves asynchronously. The key is per user database, so each user keeps their own
        // current course.
        preferences.edit().putInt("current_course_code_" + preferences.getString("current_user_db", "languages_user_data.db"), courseId).apply();
    }

    /**
     * The course is kept as one the user took up ("course_status_<db>_<course>" at 1), so that
     * collectIds lists it.
     */
    public void saveLanguage(int courseId) {
        SharedPreferences preferences = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        preferences.edit().putInt("course_status_" + preferences.getString("current_user_db", "languages_user_data.db") + "_" + courseId, 1).apply();
    }

    /**
     * The language the user learns: the current course's.
     */
    public int getLanguageId() {
        return AppUtils.getCourseCode(context);
    }
}
