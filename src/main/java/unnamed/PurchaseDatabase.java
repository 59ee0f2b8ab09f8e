/*
 * Opens one shared database file, purchases.db, through a single process-wide helper. onCreate
 * makes the purchases, access and products tables, and onUpgrade reruns it. update writes through
 * the writable database.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local database of the store (LocalStore): the purchases (one row a product and language),
 * the languages they opened (0 for every language) and the products the store offered.
 */
public final class PurchaseDatabase extends SQLiteOpenHelper {
    /**
     * A single instance is kept for the process.
     */
    public static PurchaseDatabase instance;

    public PurchaseDatabase(Context context) {
        super(context, "purchases.db", null, 1);
    }

    /**
     * Synchronized, so two threads asking for the first time get the same helper. The application
     * context keeps an activity from being held.
     */
    public static synchronized PurchaseDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new PurchaseDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // One row per product and access pair; state and uploaded start at 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS purchases (product_id TEXT NOT NULL, access INTEGER NOT NULL, item_type INTEGER, "
                + "token TEXT, json TEXT, state INTEGER DEFAULT 0, uploaded INTEGER DEFAULT 0, PRIMARY KEY (product_id, access))");
        db.execSQL("CREATE TABLE IF NOT EXISTS access (language_id INTEGER PRIMARY KEY)");
        // One row per product id.
        db.execSQL("CREATE TABLE IF NOT EXISTS products (product_id TEXT PRIMARY KEY, course_id INTEGER, json TEXT, history TEXT, enabled INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Tables added by a later version are made; the rows kept stay.
        onCreate(db);
    }

    public int update(String table, ContentValues values, String where, String[] args) {
        // Returns the number of rows changed.
        return getWritableDatabase().update(table, values, where, args);
    }
}
