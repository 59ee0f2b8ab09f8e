/*
 * Keeps measurement data in a private SQLite database with four tables: raw events, default event
 * parameters, the upload queue and trigger uris. initialize must run first, because it builds the
 * open helper; the database and its tables are created on the first database() call. addEvent
 * stores events, cleanup drops old ones, backfillDefaultParams fills in parameterless internal
 * events, and loadUploadBatches reads queued batches back for upload.
 */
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
    /**
     * Null until initialize runs; checkStoreReady and isAvailable test this.
     */
    public SQLiteOpenHelper helper;

    public EventStore(UploadController controller) {
        super(controller);
    }

    @Override
    public void initialize() {
        super.initialize();
        Context context = ((MeasurementRuntime) host).context;
        // Version 1 with an empty onUpgrade: raising the version would leave the old tables
        // unchanged.
        helper = new SQLiteOpenHelper(context, DATABASE, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS raw_events (app_id TEXT, name TEXT, timestamp INTEGER, elapsed_time INTEGER, parameters BLOB)");
                db.execSQL("CREATE TABLE IF NOT EXISTS default_event_params (app_id TEXT PRIMARY KEY, parameters BLOB)");
                db.execSQL("CREATE TABLE IF NOT EXISTS upload_queue (app_id TEXT, upload_uri TEXT, upload_headers TEXT, measurement_batch BLOB, compression INTEGER, creation_timestamp INTEGER, last_upload_timestamp INTEGER, retry_count INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS trigger_uris (trigger_uri TEXT, timestamp_millis INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase database() {
        // Opens the database on first use and runs onCreate then; this can block on disk, and
        // initialize must have run, since helper is used directly.
        return helper.getWritableDatabase();
    }

    public void checkStoreReady() {
        if (helper == null) {
            throw new IllegalStateException("Event store not initialized");
        }
    }

    public boolean isAvailable() {
        // Also requires the database file's folder to be known, not only the helper to exist.
        return helper != null && ((MeasurementRuntime) host).context.getDatabasePath(DATABASE).getParentFile() != null;
    }

    public void addEvent(String name, long timestamp, long elapsed) {
        // app_id is left NULL here, so these rows never match the app_id filters of
        // backfillDefaultParams.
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
        // The cutoff is passed as text, but the column's INTEGER affinity makes SQLite compare it
        // as a number. At now = 6,000,000,000 ms the cutoff is 816,000,000, and only rows with a
        // smaller timestamp are deleted.
        database().delete("raw_events", "timestamp < ?", new String[]{String.valueOf(System.currentTimeMillis() - MAX_EVENT_AGE_MILLIS)});
    }

    public void addEvent(String appId, String name, long timestamp, long elapsed) {
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("name", name);
        values.put("timestamp", timestamp);
        values.put("elapsed_time", elapsed);
        database().insert("raw_events", null, values);
    }

    /**
     * The first column of the query's first row as a number, or the default when it has no row.
     */
    public long queryLong(String sql, String[] args, long defaultValue) {
        android.database.Cursor cursor = database().rawQuery(sql, args);
        try {
            // The cursor is closed in finally, even when reading the column throws.
            return cursor.moveToFirst() ? cursor.getLong(0) : defaultValue;
        } finally {
            cursor.close();
        }
    }

    /**
     * Gives the app's default event parameters to its internal events ("_" names, of eventName
     * only when not null) stored since the time, that have none yet.
     */
    public void backfillDefaultParams(String appId, long sinceMillis, String eventName, android.os.Bundle params) {
        checkOnWorkerThread();
        // A record named "dep" with zero times only carries params into the serializer; its bytes
        // become the stored parameters.
        EventRecord record = new EventRecord((MeasurementRuntime) runtime, "", appId, "dep", 0L, 0L, 0L, params);
        ContentValues values = new ContentValues();
        values.put("parameters", controller.serializer.toEventProto(record).toByteArray());
        // LIKE treats _ as any single character, so the escape makes '!_%' match only names
        // beginning with a real underscore: "_e" matches, "e_x" does not. "parameters is null"
        // leaves rows that already have parameters untouched, so repeating the call changes
        // nothing.
        String where = "app_id=? and timestamp >= ? and name like '!_%' escape '!' and parameters is null";
        String[] args = {appId, String.valueOf(sinceMillis)};
        if (eventName != null) {
            where += " and name=?";
            // The argument array is rebuilt so that its three values line up with the three
            // placeholders.
            args = new String[]{appId, String.valueOf(sinceMillis), eventName};
        }
        int count = database().update("raw_events", values, where, args);
        ((MeasurementRuntime) runtime).logger.verbose.log(appId, count, "Backfilled default event parameters. appId, count");
    }

    /**
     * The app's queued upload batches the request can take, oldest first, at most max.
     */
    public java.util.List<QueuedBatch> loadUploadBatches(String appId, UploadBatchRequest request, int max) {
        java.util.ArrayList<QueuedBatch> batches = new java.util.ArrayList<>();
        // Ordered by creation_timestamp ascending, so the oldest batches come first; the column
        // indexes 0 to 7 below follow this projection.
        android.database.Cursor cursor = database().query("upload_queue",
                new String[]{"rowid", "upload_uri", "upload_headers", "measurement_batch", "compression", "creation_timestamp", "last_upload_timestamp", "retry_count"},
                "app_id=?", new String[]{appId}, null, null, "creation_timestamp", null);
        try {
            while (cursor.moveToNext() && batches.size() < max) {
                CompressionType compression = CompressionType.fromCode(cursor.getInt(4));
                // Skipped batches do not count toward max, so up to max accepted batches are
                // returned.
                if (!request.accepts(compression.code)) {
                    continue;
                }
                java.util.HashMap<String, String> headers = new java.util.HashMap<>();
                String headerText = cursor.getString(2);
                if (headerText != null && !headerText.isEmpty()) {
                    // Headers are stored as one flat JSON object of names to values. On bad JSON a
                    // warning is logged, and the entries read before the error are kept.
                    try {
                        org.json.JSONObject json = new org.json.JSONObject(headerText);
                        java.util.Iterator<String> keys = json.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            headers.put(key, json.getString(key));
                        }
                    } catch (org.json.JSONException e) {
                        ((MeasurementRuntime) runtime).logger.warnings.log(appId, e, "Failed to read upload headers. appId");
                    }
                }
                byte[] data = cursor.getBlob(3);
                // The supplier hands out a fresh copy of the blob on each call, so a caller that
                // changes it cannot alter what the next call returns.
                batches.add(new QueuedBatch(cursor.getLong(0), cursor.getString(1), headers, () -> data.clone(), compression,
                        cursor.getLong(5), cursor.getLong(6), cursor.getInt(7)));
            }
        } finally {
            cursor.close();
        }
        return batches;
    }
}
