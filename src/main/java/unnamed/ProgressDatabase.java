package unnamed;

import android.content.Context;

/**
 * The current user's progress database ("P_" and the user's database name), with the progress
 * of each subtopic in dashboardProgress; made from its schema on first use.
 */
public class ProgressDatabase extends BaseDatabaseHelper {
    public static ProgressDatabase database;

    public ProgressDatabase(Context context, String name) {
        super(context, name, 1);
    }

    public static synchronized ProgressDatabase getInstance(Context context) {
        String name = "P_" + context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE)
                .getString("current_user_db", "languages_user_data.db");
        if (database == null || !database.name.equals(name)) {
            if (database != null) {
                database.close();
            }
            database = new ProgressDatabase(context.getApplicationContext(), name);
            database.createIfMissing("progress");
        }
        return database;
    }
}
