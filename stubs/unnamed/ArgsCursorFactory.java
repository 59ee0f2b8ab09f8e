/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * a cursor factory that binds a query's arguments.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/**
 * Kind 1: binds args to the query's ? in order (numbers as numbers, the rest as text).
 */
public final class ArgsCursorFactory implements SQLiteDatabase.CursorFactory {
    public final Object[] args;
    public final byte kind;

    public ArgsCursorFactory(Object[] args, byte kind) {
        this.args = args;
        this.kind = kind;
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String table, SQLiteQuery query) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                query.bindNull(i + 1);
            } else if (arg instanceof Number) {
                // Any number binds as a long here, so fractions are cut off; Firestore's own
                // binding keeps a Double a double.
                query.bindLong(i + 1, ((Number) arg).longValue());
            } else {
                query.bindString(i + 1, arg.toString());
            }
        }
        return new SQLiteCursor(driver, table, query);
    }
}
