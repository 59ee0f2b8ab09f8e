/*
 * Wraps one SQLite file in the app's databases directory behind a single lazily opened handle.
 * open() makes that handle, and every query, statement, update, insert, attach and detach goes
 * through it, so a closed handle is reopened on next use. The methods that touch the handle are
 * synchronized on the helper, so one thread at a time uses it. Read helpers log a failure and give
 * back null, false, 0 or -1, while execute(String) and attach throw so that a surrounding
 * transaction fails. createIfMissing and readSchema build a missing file from a bundled schema
 * resource.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.File;

/**
 * A content database that comes as a ready file (downloaded or bundled) in the app's databases
 * directory. It is opened as it is on first use: never created or migrated here, and a missing
 * file gives no cursor.
 */
public class BaseDatabaseHelper {
    public final Context context;
    public final String name;
    // the version of the file's content that the app expects
    public final int version;
    /**
     * The open handle; null before the first successful open and after close.
     */
    public SQLiteDatabase database;

    public BaseDatabaseHelper(Context context, String name, Integer version) {
        this.context = context;
        this.name = name;
        this.version = version;
    }

    /**
     * Opens the file if it is there and not open yet; the database, or null without one.
     */
    public synchronized SQLiteDatabase open() {
        // Also reopens a handle that was closed elsewhere; a failed open leaves null, so the next
        // call tries again.
        if (database == null || !database.isOpen()) {
            File file = context.getDatabasePath(name);
            if (!file.exists()) {
                return null;
            }
            try {
                // Without the create flag, this never makes a file.
                database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            } catch (SQLiteException e) {
                AppUtils.logException(e);
                database = null;
            }
        }
        return database;
    }

    /**
     * Null when the file is missing or the query fails. The caller closes the cursor.
     */
    public synchronized Cursor rawQuery(String sql) {
        // The cursor stays tied to the shared handle, so it has to be read before close() runs.
        SQLiteDatabase db = open();
        if (db == null) {
            return null;
        }
        try {
            return db.rawQuery(sql, null);
        } catch (SQLiteException e) {
            AppUtils.logException(e);
            return null;
        }
    }

    public synchronized void close() {
        // Attachments belong to the connection, so after close and a reopen, ensureTable and
        // attach have to run again.
        if (database != null) {
            database.close();
            database = null;
        }
    }

    public Cursor query(String sql) {
        return rawQuery(sql);
    }

    /**
     * With values bound to the ? of sql; null when the file is missing or the query fails.
     */
    public synchronized Cursor rawQuery(String sql, String[] args) {
        SQLiteDatabase db = open();
        if (db == null) {
            return null;
        }
        try {
            return db.rawQuery(sql, args);
        } catch (SQLiteException e) {
            AppUtils.logException(e);
            return null;
        }
    }

    /**
     * Runs a statement with values bound to the ? of sql; false when the file is missing or the
     * statement fails.
     */
    public synchronized boolean execute(String sql, Object[] args) {
        // For statements that return no rows; true says only that the statement ran, not how many
        // rows changed.
        SQLiteDatabase db = open();
        if (db == null) {
            return false;
        }
        try {
            db.execSQL(sql, args);
            return true;
        } catch (SQLiteException e) {
            AppUtils.logException(e);
            return false;
        }
    }

    /**
     * True while the file is there and opens.
     */
    public boolean isReady() {
        SQLiteDatabase db = open();
        return db != null && db.isOpen();
    }

    /**
     * Attaches the database file name (a translations database of one language, e.g. "Words_5")
     * under its own name, so that queries can read its tables as name.Table. Attached once.
     */
    public synchronized void ensureTable(Context context, String name) {
        SQLiteDatabase db = open();
        // a translations database that is not downloaded yet is not attached: its tables stay
        // unknown to the queries
        if (db == null || !context.getDatabasePath(name).exists()) {
            return;
        }
        Cursor attached = db.rawQuery("PRAGMA database_list", null);
        try {
            while (attached.moveToNext()) {
                if (name.equals(attached.getString(1))) {
                    return;
                }
            }
        } finally {
            attached.close();
        }
        // Only the path can be bound; the schema name is spliced into the SQL, so name must be a
        // plain identifier such as Words_5.
        db.execSQL("ATTACH DATABASE ? AS " + name, new Object[]{context.getDatabasePath(name).getPath()});
    }

    /**
     * The databases that the app writes itself (levels, progress) are made from their schema (the
     * create statements in the resource schema/&lt;schema&gt;.sql) when the file is missing.
     */
    public synchronized void createIfMissing(String schema) {
        File file = context.getDatabasePath(name);
        if (file.exists()) {
            return;
        }
        java.util.List<String> statements = readSchema(schema);
        // A missing or empty schema resource makes no file at all.
        if (statements.isEmpty()) {
            return;
        }
        // On a first run, the databases directory may not exist yet.
        file.getParentFile().mkdirs();
        // The file is made on its own handle, not on database; open() later opens it like any
        // other file.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        boolean created = false;
        // All statements run in one transaction. If one throws, the finally block rolls back,
        // closes and deletes the part-made file, so the next call starts again, and the exception
        // still reaches the caller.
        try {
            db.beginTransaction();
            for (String statement : statements) {
                db.execSQL(statement);
            }
            db.setTransactionSuccessful();
            created = true;
        } finally {
            db.endTransaction();
            db.close();
            if (!created) {
                SQLiteDatabase.deleteDatabase(file);
            }
        }
    }

    /**
     * The statements of schema/&lt;schema&gt;.sql, split at each ';'.
     */
    public static java.util.List<String> readSchema(String schema) {
        java.util.List<String> statements = new java.util.ArrayList<>();
        // The leading slash looks the name up from the classpath root; a missing resource gives
        // null and so an empty list.
        try (java.io.InputStream in = BaseDatabaseHelper.class.getResourceAsStream("/schema/" + schema + ".sql")) {
            if (in == null) {
                return statements;
            }
            // comment lines ("-- ...") are left out
            String text = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).replaceAll("(?m)^--.*$", "");
            // Every ';' ends a statement, so the schema keeps ';' only between statements; blank
            // pieces, such as the one after the last ';', are dropped.
            for (String statement : text.split(";")) {
                if (!statement.trim().isEmpty()) {
                    statements.add(statement.trim());
                }
            }
        } catch (java.io.IOException e) {
            // A read failure is logged, not thrown, and the list is returned as it stands.
            AppUtils.logException(e);
        }
        return statements;
    }

    // The handle the merge of the guest's data works on: set by attach.
    public SQLiteDatabase db;

    /**
     * Attaches the database file alias + ".db" of the same directory (the guest's
     * "languages_user_data", "D_languages_user_data", ...) under alias, once.
     */
    public synchronized void attach(Context context, String alias) {
        // db is set before the check and stays set even when alias is already attached.
        db = open();
        if (db == null) {
            // Throws rather than returning, so a merge without its database stops.
            throw new SQLiteException("no database " + name);
        }
        Cursor attached = db.rawQuery("PRAGMA database_list", null);
        try {
            while (attached.moveToNext()) {
                if (alias.equals(attached.getString(1))) {
                    return;
                }
            }
        } finally {
            attached.close();
        }
        // For example, alias "languages_user_data" attaches languages_user_data.db from the same
        // databases directory.
        db.execSQL("ATTACH DATABASE ? AS " + alias, new Object[]{context.getDatabasePath(alias + ".db").getPath()});
    }

    /**
     * Detaches alias; inside a transaction SQLite keeps it attached until the next attach finds it.
     */
    public synchronized void detach(Context context, String alias) {
        SQLiteDatabase database = open();
        if (database != null && !database.inTransaction()) {
            database.execSQL("DETACH DATABASE " + alias);
        }
    }

    /**
     * Runs a statement; a failure throws, so that the caller's transaction is not marked done.
     */
    public synchronized void execute(String sql) {
        SQLiteDatabase database = open();
        if (database == null) {
            throw new SQLiteException("no database " + name);
        }
        // Unlike execute(sql, args), this catches no errors.
        database.execSQL(sql);
    }

    public boolean isOpen() {
        return isReady();
    }

    /**
     * Updates the rows of table that match where; the number of rows, 0 without the file.
     */
    public synchronized int update(String table, android.content.ContentValues values, String where, String[] args) {
        SQLiteDatabase database = open();
        // The count SQLiteDatabase.update reports; a missing file gives 0, the same as a match of
        // no rows.
        return database != null ? database.update(table, values, where, args) : 0;
    }

    /**
     * Inserts a row into table; its row id, -1 without the file or on failure.
     */
    public synchronized long insert(String table, String nullColumnHack, android.content.ContentValues values) {
        SQLiteDatabase database = open();
        return database != null ? database.insert(table, nullColumnHack, values) : -1L;
    }
}
