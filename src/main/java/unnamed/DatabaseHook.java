/*
 * onOpen ignores kind and turns on foreign key enforcement for the database it is given. No method
 * here reads kind.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Kind 0: sets up the app database as it opens: foreign keys are enforced.
 */
public final class DatabaseHook {
    public final byte kind;

    public DatabaseHook(byte kind) {
        this.kind = kind;
    }

    public void onOpen(SQLiteDatabase database) {
        database.setForeignKeyConstraintsEnabled(true);
    }
}
