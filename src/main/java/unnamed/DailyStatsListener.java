/*
 * Merges a remote snapshot of per-day statistics into the local yearDuration table. For each day
 * entry with a numeric d and ed, it builds a row marked as synced and tries a conditional update.
 * It inserts only when no row for that day exists. The highest edit time, starting from timestamp,
 * is then stored under a key built from the day field.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;

/**
 * The user's daily statistics of a course (an/ds/d/&lt;course&gt;) edited after timestamp: one entry
 * per day ("y" the year, "d" the day, "du" the seconds learned, "xp", "ed" the edit time). Each
 * day is stored in yearDuration as synced, unless the day holds more locally; the latest edit
 * time is kept for the next sync ("ds_d_&lt;course&gt;").
 */
public final class DailyStatsListener implements SnapshotListener {
    public Context context;
    public long timestamp;
    public int day;

    @Override
    public final void onDataChange(RemoteSnapshot snapshot) {
        // Returns early without moving the stored sync timestamp.
        if (!AppPrefs.isContextValid(context) || snapshot.getValue() == null) {
            return;
        }
        DatabaseHelper database = DatabaseHelper.getInstance(context);
        long latest = timestamp;
        for (RemoteSnapshot entry : snapshot.getChildren()) {
            // Entries without a numeric day or edit time are skipped entirely and do not advance
            // the timestamp.
            if (!(entry.child("d").getValue() instanceof Number) || !(entry.child("ed").getValue() instanceof Number)) {
                continue;
            }
            int dayNumber = ((Number) entry.child("d").getValue()).intValue();
            // A missing du, xp or y defaults to 0. A day sent with du 0 therefore updates only a
            // local row whose duration is also 0.
            int duration = entry.child("du").getValue() instanceof Number ? ((Number) entry.child("du").getValue()).intValue() : 0;
            int xp = entry.child("xp").getValue() instanceof Number ? ((Number) entry.child("xp").getValue()).intValue() : 0;
            int year = entry.child("y").getValue() instanceof Number ? ((Number) entry.child("y").getValue()).intValue() : 0;
            ContentValues values = new ContentValues();
            values.put("year", year);
            values.put("day", dayNumber);
            values.put("duration", duration);
            values.put("xp", xp);
            values.put("sync", 1);
            // a day that holds more time locally keeps it (it is uploaded later)
            if (database.update("yearDuration", values, "day = ? and duration <= ?",
                    new String[]{String.valueOf(dayNumber), String.valueOf(duration)}) == 0) {
                // An update count of 0 means either that there is no row or that the local row has
                // a longer duration; this lookup tells the two apart. For example, with 300 s
                // stored locally and 120 s sent, the update matches nothing, the row exists, and
                // nothing is written.
                android.database.Cursor cursor = database.rawQuery("Select day from yearDuration where day = ?", new String[]{String.valueOf(dayNumber)});
                boolean stored = cursor != null && cursor.getCount() > 0;
                if (cursor != null) {
                    cursor.close();
                }
                // The insert goes straight to the underlying database, guarded by canWrite. The
                // lookup cursor has already been closed by this point.
                if (!stored && database.canWrite()) {
                    database.database.insert("yearDuration", null, values);
                }
            }
            // The edit time counts even when the longer local row was kept.
            latest = Math.max(latest, ((Number) entry.child("ed").getValue()).longValue());
        }
        // The key uses this listener's day field, not any entry's day number.
        AppPreferences.setCnlTimestamp(latest, context, "ds_d_" + day);
    }
}
