package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * The cloud database's local SQLite file: queries (WebSocketClient, with setArgs and
 * queryCursor) and statements.
 */
public class SqlDatabase {
    public final SQLiteDatabase database;

    public SqlDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public WebSocketClient query(String sql) {
        return new WebSocketClient(database, sql);
    }

    public void execute(String sql, Object... args) {
        database.execSQL(sql, args);
    }
}
