/*
 * Keeps each set of bookmarked ids as a string set in SharedPreferences, under a key built from
 * the current user's database, the course code and app, so each user, course and app has its own
 * set. set adds or removes one id and writes the whole set back asynchronously with apply.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The words (app 2) and phrases (app 3) the current user bookmarked in the current course, kept
 * in languages_preferences.
 */
public final class Favourites {

    public static String key(Context context, int app) {
        SharedPreferences preferences = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        // For user database languages_user_data.db (the default when none is stored), course code
        // C and app 3, the key is favourites_languages_user_data.db_C_3.
        return "favourites_" + preferences.getString("current_user_db", "languages_user_data.db") + "_" + AppUtils.getCourseCode(context) + "_" + app;
    }

    /**
     * The ids of the bookmarked items of app.
     */
    public static HashSet<Integer> getIds(Context context, int app) {
        HashSet<Integer> ids = new HashSet<>();
        Set<String> stored = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE)
                .getStringSet(key(context, app), new HashSet<String>());
        for (String id : stored) {
            // Integer.valueOf throws NumberFormatException for any stored entry that is not a
            // number.
            ids.add(Integer.valueOf(id));
        }
        return ids;
    }

    public static void set(Context context, int app, int id, boolean favourite) {
        SharedPreferences preferences = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        // A copy is edited because the set returned by getStringSet must not be changed in place;
        // adding an id that is already present, or removing an absent one, changes nothing.
        HashSet<String> stored = new HashSet<>(preferences.getStringSet(key(context, app), new HashSet<String>()));
        if (favourite) {
            stored.add(String.valueOf(id));
        } else {
            stored.remove(String.valueOf(id));
        }
        preferences.edit().putStringSet(key(context, app), stored).apply();
    }
}
