package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local store of measurement events (raw_events) and trigger uris, in its own database.
 */
public class EventStore extends UploadComponent {
    public static final String DATABASE = "measurement_events.db";
    // Events older than this are dropped by cleanup (60 days).
    public static final long MAX_EVENT_AGE_MILLIS = 5184000000L;
    public SQLiteOpenHelper helper;

    public EventStore(UploadController controller) {
        super(controller);
    }

    @Override
    public void initialize() {
        super.initialize();
        Context context = ((MeasurementRuntime) host).context;
        helper = new SQLiteOpenHelper(context, DATABASE, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS raw_events (name TEXT, timestamp INTEGER, elapsed_time INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS trigger_uris (trigger_uri TEXT, timestamp_millis INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase database() {
        return helper.getWritableDatabase();
    }

    public void checkStoreReady() {
        if (helper == null) {
            throw new IllegalStateException("Event store not initialized");
        }
    }

    public boolean isAvailable() {
        return helper != null && ((MeasurementRuntime) host).context.getDatabasePath(DATABASE).getParentFile() != null;
    }

    public void addEvent(String name, long timestamp, long elapsed) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("timestamp", timestamp);
        values.put("elapsed_time", elapsed);
        database().insert("raw_events", null, values);
    }

    public long countEvents() {
        return DatabaseUtils.queryNumEntries(database(), "raw_events");
    }

    /**
     * Drops the events older than MAX_EVENT_AGE_MILLIS.
     */
    public void cleanup() {
        checkStoreReady();
        database().delete("raw_events", "timestamp < ?", new String[]{String.valueOf(System.currentTimeMillis() - MAX_EVENT_AGE_MILLIS)});
    }
}
