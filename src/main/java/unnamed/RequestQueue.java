/*
 * Reads and clears a user's stored change batches in an SQL store, and hands tasks to a thread
 * through a message helper. getBatches reads the user's rows ordered by batch_id and turns each
 * blob into a MutationBatch through decodeBatch. removeBatch deletes one batch from both tables,
 * and commit drops the user's document keys once no batch is left. db and uid must be set before
 * any query runs, because every call casts db to SqlDatabase and binds uid.
 */
package unnamed;

import android.database.Cursor;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;

/**
 * The queue of a user's change batches that wait to be sent to the cloud database, in the
 * "mutations" table (uid, batch_id, mutations) and its keys in "document_mutations" (uid, path,
 * batch_id). db is the SqlDatabase, uid the user's id.
 */
public class RequestQueue {
    public Object db;
    public Object uid;

    /**
     * The batch stored as data: the keys of the documents it changes, one per line.
     */
    public MutationBatch decodeBatch(byte[] data, int batchId) {
        // A set, so a key listed twice counts once. Empty lines, such as the one after a trailing
        // newline, are skipped: "a\nb\n" gives {a, b}.
        HashSet keys = new HashSet();
        for (String key : new String(data, StandardCharsets.UTF_8).split("\n")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return new MutationBatch(batchId, keys);
    }

    /**
     * All of the user's batches, oldest first.
     */
    public java.util.List getBatches() {
        WebSocketClient query = ((SqlDatabase) db).query("SELECT batch_id, mutations FROM mutations WHERE uid = ? ORDER BY batch_id");
        query.setArgs(new Object[]{uid});
        java.util.ArrayList batches = new java.util.ArrayList();
        query.forEachRow(row -> batches.add(decodeBatch(row.getBlob(1), row.getInt(0))));
        return batches;
    }

    public void removeBatch(MutationBatch batch) {
        SqlDatabase database = (SqlDatabase) db;
        // Both deletes use the same uid and batch_id, so no row in document_mutations keeps naming
        // a batch that is gone.
        database.execute("DELETE FROM mutations WHERE uid = ? AND batch_id = ?", uid, batch.batchId);
        database.execute("DELETE FROM document_mutations WHERE uid = ? AND batch_id = ?", uid, batch.batchId);
    }

    /**
     * Once the user's queue is empty, no document keys of it may stay behind: they go.
     */
    public void commit() {
        WebSocketClient query = ((SqlDatabase) db).query("SELECT COUNT(*) FROM mutations WHERE uid = ?");
        query.setArgs(new Object[]{uid});
        Cursor cursor = query.queryCursor();
        boolean empty;
        try {
            // A cursor with no row leaves empty false, so the keys are removed only when a row
            // reports a count of exactly zero.
            empty = cursor.moveToFirst() && cursor.getInt(0) == 0;
        } finally {
            cursor.close();
        }
        if (empty) {
            ((SqlDatabase) db).execute("DELETE FROM document_mutations WHERE uid = ?", uid);
        }
    }

    // The queue's thread (helper's handler), the requests given to it and not yet done, and the
    // code of the last one done (ActionRunnable6 tag 1).
    public MessageHelper helper;
    public int pending;
    public Object result;

    public void enqueue(Runnable task) {
        helper.post(task);
    }

    // The codes the caller let go of; a task of such a code is not waited for.
    public final java.util.HashSet<Integer> released = new java.util.HashSet<>();

    public void release(int code) {
        released.add(code);
    }
}
