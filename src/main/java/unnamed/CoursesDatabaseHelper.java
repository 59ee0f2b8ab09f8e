/*
 * Keeps one process-wide handle to an existing Courses.db in the app's database directory and runs
 * raw SQL against it. getInstance creates the helper once and opens the file straight away.
 * rawQuery reopens the file if it was closed or never opened, and close drops the handle so the
 * next query reopens it. The file is opened only when it already exists, so without it every query
 * returns null.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.lang.ref.WeakReference;

public final class CoursesDatabaseHelper extends SQLiteOpenHelper {
    public static CoursesDatabaseHelper instance;
    /**
     * Weak reference to the application context; once it is cleared, openDatabaseSafely skips
     * opening.
     */
    public WeakReference contextRef;
    public SQLiteDatabase database;

    public CoursesDatabaseHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, databaseName, factory, version);
    }

    public static synchronized CoursesDatabaseHelper getInstance(Context context) {
        CoursesDatabaseHelper helper = instance;
        if (helper == null) {
            Context appContext = context.getApplicationContext();
            // The 17 here is the helper's schema version; the same number passed to openDatabase
            // is that call's flags argument.
            CoursesDatabaseHelper newInstance = new CoursesDatabaseHelper(appContext, "Courses.db", null, 17);
            helper = newInstance;
            newInstance.contextRef = new WeakReference<>(appContext.getApplicationContext());
            newInstance.openDatabaseSafely();
            instance = newInstance;
        }
        return helper;
    }

    @Override
    public final synchronized void close() {
        SQLiteDatabase db = database;
        if (db != null) {
            db.close();
            database = null;
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
    }

    public final Cursor rawQuery(String sqlQuery) {
        SQLiteDatabase db = database;
        if (db == null || !db.isOpen()) {
            openDatabaseSafely();
        }
        db = database;
        if (db == null || !db.isOpen()) {
            return null;
        }
        try {
            // SQL errors are logged and become null, the same result as an unavailable database,
            // so callers must null-check.
            return database.rawQuery( sqlQuery, null);
        } catch (SQLiteException e) {
            AppUtils.logException(e);
            return null;
        }
    }

    public final void openDatabaseSafely() {
        WeakReference contextRef = this.contextRef;
        try {
            // getDatabasePath("A") is used only for its parent directory, where Courses.db is
            // looked up.
            if (contextRef.get() != null && new File(((Context)contextRef.get()).getDatabasePath("A").getParent() + "/Courses.db").exists()) {
                this.database = SQLiteDatabase.openDatabase(((Context)contextRef.get()).getDatabasePath("A").getParent() + "/Courses.db", null, 17, new CoursesErrorHandler(this));
                SQLiteDatabase db = this.database;
                // Write-ahead logging is turned on only after the integrity check passes.
                if (db != null && db.isDatabaseIntegrityOk()) {
                    this.database.enableWriteAheadLogging();
                }
            }
        } catch (Exception ex) {
            Logger2.getInstance().recordException(ex);
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
