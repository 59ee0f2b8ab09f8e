/*
 * Handles one cursor row per call and writes through the handler's primary database.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Works on one row of a query of the local document store (the handler's primary database).
 * Kind 0: a target (target_id, target_proto) gets its canonical id from its stored query (the
 * handler's secondary decodes it). Kind 1: a mutation queue (uid, last_acknowledged_batch_id)
 * drops the batches already acknowledged.
 */
public final class RowAction {
    public final MixedTaskHandler handler;
    public final byte kind;

    public RowAction(MixedTaskHandler handler, byte kind) {
        this.handler = handler;
        this.kind = kind;
    }

    public void accept(Cursor row) {
        // Cast on each call, so the handler's primary must be a SQLiteDatabase.
        SQLiteDatabase db = (SQLiteDatabase) handler.primary;
        if (kind == 0) {
            // Column 0 is target_id, and column 1 holds the target_proto bytes.
            int targetId = row.getInt(0);
            try {
                TargetProto target = TargetProto.parse(row.getBlob(1));
                db.execSQL("UPDATE targets SET canonical_id = ? WHERE target_id = ?",
                        new Object[]{((ProtoDecoder) handler.secondary).decodeTarget(target).query.canonicalId(), targetId});
            } catch (ProtoDecodeException e) {
                // A row that won't decode keeps its old canonical_id.
                Checks.fail("Failed to decode Query data for target %s", targetId);
            }
            return;
        }
        // Any kind other than 0 takes this path; column 0 is uid and column 1 is
        // last_acknowledged_batch_id.
        String uid = row.getString(0);
        long acknowledged = row.getLong(1);
        // With 12 acknowledged, batch ids up to 12 for that uid go from both tables, and batch 13
        // stays.
        db.execSQL("DELETE FROM mutations WHERE uid = ? AND batch_id <= ?", new Object[]{uid, acknowledged});
        db.execSQL("DELETE FROM document_mutations WHERE uid = ? AND batch_id <= ?", new Object[]{uid, acknowledged});
    }
}
