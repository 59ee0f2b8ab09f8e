/*
 * When the cloud bonus snapshot changes, copies it locally for packs 1 and 2. The hint count plus
 * the hints still awaiting upload goes into the hints table, and the free-hint count goes into the
 * languages preferences. Absent or non-numeric values leave the local copy untouched.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

/**
 * The user's bonus in the cloud (bo): the hints of each pack ("hi", 1 easy and 2 smart) and the
 * free hints ("fh"). The hints held are those and the ones got here not yet uploaded (hints
 * table); the free hints are kept as "free_hints_values_1" and "_2".
 */
public final class BillingListener implements SnapshotListener {
    public final Context context;

    public BillingListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onDataChange(RemoteSnapshot snapshot) {
        // Does nothing once the context is no longer valid or the snapshot holds no value.
        if (!AppPrefs.isContextValid(context) || snapshot.getValue() == null) {
            return;
        }
        SQLiteDatabase db = DatabaseOpener.open(context).open();
        SharedPreferences prefs = AppPreferences.getLanguagesPreferences(context);
        for (int pack = 1; pack <= 2; pack++) {
            Object hints = snapshot.child("hi").child(String.valueOf(pack)).getValue();
            if (hints instanceof Number && db != null) {
                ContentValues values = new ContentValues();
                values.put("packID", pack);
                // Adds the pending local hints so they are not lost before upload; for example 5
                // in the cloud and 2 pending gives count 7.
                values.put("count", ((Number) hints).intValue() + AppPreferences.getHintsTemp(context, pack));
                // Replaces the pack's existing row on a unique-key conflict rather than failing.
                db.insertWithOnConflict("hints", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            Object free = snapshot.child("fh").child(String.valueOf(pack)).getValue();
            if (free instanceof Number && prefs != null) {
                prefs.edit().putInt("free_hints_values_" + pack, ((Number) free).intValue()).apply();
            }
        }
    }
}
