/*
 * Keeps one shared helper for the current user's progress file and swaps it when the user database
 * named in preferences changes. getInstance closes the old helper and opens the new one, creating
 * it from the progress schema if missing. On every call it tries to attach the user's own
 * database. An attachment belongs to one connection, so userAttached records which connection
 * already has it.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * The current user's progress database ("P_" and the user's database name), with the progress
 * of each subtopic in dashboardProgress; made from its schema on first use. The user's own
 * database is attached to it.
 */
public class ProgressDatabase extends BaseDatabaseHelper {
    public static ProgressDatabase database;

    public ProgressDatabase(Context context, String name) {
        super(context, name, 1);
    }

    public static synchronized ProgressDatabase getInstance(Context context) {
        // With no stored user database, the name becomes "P_languages_user_data.db".
        String name = "P_" + context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE)
                .getString("current_user_db", "languages_user_data.db");
        // Switching users closes the previous helper, so an instance obtained before the switch is
        // closed afterwards.
        if (database == null || !database.name.equals(name)) {
            if (database != null) {
                database.close();
            }
            database = new ProgressDatabase(context.getApplicationContext(), name);
            database.createIfMissing("progress");
        }
        // This runs even when the helper is reused, so a user file that appears later is attached
        // on a later call.
        database.attachUserData();
        return database;
    }

    // The connection that the user's own database is attached to.
    public SQLiteDatabase userAttached;

    /**
     * Attaches the user's own database (as "user") once it is there, so that the progress queries
     * (the choose-game grid's) read the progress of its words and phrases (progressWords,
     * progressPhrases) by their names.
     */
    public synchronized void attachUserData() {
        // Dropping the two-character prefix gives back the user's own database file name.
        File user = context.getDatabasePath(name.substring(2));
        SQLiteDatabase db = open();
        // Attaches once per connection. A reopened connection differs from userAttached and
        // attaches again.
        if (db != null && userAttached != db && user.exists()) {
            execute("ATTACH DATABASE ? AS user", new Object[]{user.getPath()});
            userAttached = db;
        }
    }
}
