/*
 * Wraps the database opened through DatabaseHelper for progress work.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The current user's daily challenge progress (the progress table of DatabaseHelper), as the
 * sync hands the guest's rows to a user who signs in.
 */
public final class UserProgressStore {
    public final SQLiteDatabase db;

    public UserProgressStore(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Each call wraps the helper's opened database in a new store.
     */
    public static UserProgressStore getInstance(Context context) {
        return new UserProgressStore(DatabaseHelper.getInstance(context).open());
    }

    /**
     * False when no database was given or when it has since closed.
     */
    public boolean isOpen() {
        return db != null && db.isOpen();
    }
}
