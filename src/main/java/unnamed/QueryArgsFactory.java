/*
 * Serves as the cursor factory of a SQLite query so that each argument is bound with its own SQL
 * type. Binding happens when the database asks for the cursor, and a plain SQLiteCursor over the
 * bound query is returned.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/**
 * Binds a query's arguments as it runs (kind 1): null, numbers, texts and blobs, each by its type.
 */
public final class QueryArgsFactory implements SQLiteDatabase.CursorFactory {
    public final Object[] args;
    public final byte kind;

    public QueryArgsFactory(Object[] args, byte kind) {
        this.args = args;
        this.kind = kind;
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            // SQLite parameter indexes start at 1, so args[0] binds to the first placeholder.
            int index = i + 1;
            if (arg == null) {
                query.bindNull(index);
            } else if (arg instanceof String) {
                query.bindString(index, (String) arg);
            } else if (arg instanceof Integer || arg instanceof Long) {
                query.bindLong(index, ((Number) arg).longValue());
            } else if (arg instanceof Double) {
                query.bindDouble(index, (Double) arg);
            } else if (arg instanceof byte[]) {
                query.bindBlob(index, (byte[]) arg);
            } else {
                // Any other type stops the query, e.g. Boolean true gives "Unknown argument true
                // of type class java.lang.Boolean".
                throw new IllegalArgumentException("Unknown argument " + arg + " of type " + arg.getClass());
            }
        }
        return new SQLiteCursor(driver, editTable, query);
    }
}
