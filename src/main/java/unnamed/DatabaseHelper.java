/*
 * Keeps one helper at a time in the static instance. getInstance compares the helper's name with
 * the name derived from the current user and replaces the helper when they differ. It calls open
 * on every request, not only after creation. Writes go through canWrite, so on an unusable
 * database updateProgress and insertProgress do nothing and report nothing.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;

/**
 * The current user's daily challenge database, "D_" + the user's database name: the progress
 * table (one row per user and course) and the words table (the word of each challenge day of a
 * course). Made from schema/daily.sql on first use.
 */
public final class DatabaseHelper extends BaseDatabaseHelper {
    public static DatabaseHelper instance;

    public DatabaseHelper(Context context, String name) {
        super(context, name, 1);
    }

    /**
     * The open database of the current user; the previous user's is closed when the user
     * changed.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        String name = "D_" + AppPreferences.getCurrentUserDb(context);
        // For example, switching the current user database from "a" to "b" changes the name from
        // D_a to D_b, and D_a is closed before D_b is made.
        if (instance == null || !instance.name.equals(name)) {
            if (instance != null) {
                instance.close();
            }
            // The application context is used so the static field holds no activity.
            instance = new DatabaseHelper(context.getApplicationContext(), name);
            instance.createIfMissing("daily");
        }
        instance.open();
        return instance;
    }

    public boolean canWrite() {
        // All three conditions must hold; a null, closed or read-only database turns the writes
        // below into no-ops.
        return database != null && database.isOpen() && !database.isReadOnly();
    }

    /**
     * Updates the progress row of {userID, courseID}.
     */
    public void updateProgress(ContentValues values, String[] userAndCourse) {
        if (canWrite()) {
            database.update("progress", values, "userID = ? and courseID = ?", userAndCourse);
        }
    }

    public void insertProgress(ContentValues values) {
        if (canWrite()) {
            database.insert("progress", null, values);
        }
    }
}
