/*
 * Keeps one static helper, re-created whenever the database name stored under current_user_db
 * changes, so every caller reaches the current user's file. getInstance and getHelper only
 * delegate to open. closeAll drops the helper, so the next open builds it again.
 */
package unnamed;

import android.content.Context;

/**
 * The current user's own database (the levels in LevelsState, ...): the file named after the
 * user ("languages_user_data.db" for the guest), made from its schema on first use.
 */
public class DatabaseOpener extends DatabaseHelperBase {
    public static DatabaseOpener instance;

    public DatabaseOpener(Context context, String name) {
        super(context, name, 1);
    }

    public static synchronized DatabaseOpener open(Context context) {
        // Read on every call, so a user switch written to the preferences is picked up by the next
        // open.
        String name = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE)
                .getString("current_user_db", "languages_user_data.db");
        if (instance == null || !instance.name.equals(name)) {
            // The old user's helper is closed before the new one replaces it.
            if (instance != null) {
                instance.close();
            }
            instance = new DatabaseOpener(context.getApplicationContext(), name);
            instance.createIfMissing("user");
        }
        // Unlike DatabaseHelper.getInstance, no open call is made here.
        return instance;
    }

    /**
     * The current user's database, under the names the sync and the transfer call it by.
     */
    public static DatabaseOpener getInstance(Context context) {
        return open(context);
    }

    public static DatabaseOpener getHelper(Context context) {
        return open(context);
    }

    /**
     * Closes the open database and forgets it, before the current user changes.
     */
    public static synchronized void closeAll() {
        if (instance != null) {
            instance.close();
            instance = null;
        }
    }
}
