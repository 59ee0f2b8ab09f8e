/*
 * Lazily makes one WordDatabase under the class lock, over the file name held by WordsDatabase's
 * instance, and returns that same object afterwards. It is never rebuilt, even if that name later
 * changes.
 */
package unnamed;

import android.content.Context;

/**
 * Hands out the words content database to the games.
 */
public final class DatabaseProvider {
    public static WordDatabase database;

    /**
     * The words database (the file WordsDatabase opens), one for the whole app.
     */
    public static synchronized WordDatabase getDatabase(Context context) {
        if (database == null) {
            database = new WordDatabase(context.getApplicationContext(), WordsDatabase.getInstance(context).name);
        }
        return database;
    }
}
