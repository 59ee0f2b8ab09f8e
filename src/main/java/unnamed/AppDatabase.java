/*
 * Wraps an SQLiteDatabase together with an optional DatabaseHook that runs once at construction,
 * and offers a static instance slot. create opens the private database file with no hook. The
 * copying constructor shares the same SQLiteDatabase under a new hook.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The app's shared database ("app.db"), opened once; the shared one wraps the base database with
 * a hook that sets it up (PurchaseTabHelper.getDatabase).
 */
public final class AppDatabase {
    public static AppDatabase instance;

    public final SQLiteDatabase database;
    public final DatabaseHook hook;
    // Keeps the resources opened on the database until it closes.
    public final ResourceManager manager = new ResourceManager();

    public AppDatabase(SQLiteDatabase database, DatabaseHook hook) {
        this.database = database;
        this.hook = hook;
        // onOpen runs inside the constructor, so setup is done before anyone holds the wrapper. A
        // null hook skips it.
        if (hook != null) {
            hook.onOpen(database);
        }
    }

    public AppDatabase(AppDatabase base, DatabaseHook hook) {
        // Reuses base's SQLiteDatabase, so no second connection is opened.
        this(base.database, hook);
    }

    public static AppDatabase create(Context context) {
        // MODE_PRIVATE limits the file to this app, and null means no cursor factory.
        return new AppDatabase(context.openOrCreateDatabase("app.db", Context.MODE_PRIVATE, null), null);
    }
}
