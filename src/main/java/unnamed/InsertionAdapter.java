/*
 * Room insertion adapter for two WorkManager tables, chosen by kind: 4 writes WorkProgress rows
 * and any other value writes WorkTag rows. createQuery gives the SQL, and bind fills its two
 * placeholders from a row, which must be of the matching type.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.Data;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkTag;

/**
 * Inserts rows into the work database; kind 6: a work's tag (kept once); kind 4: a work's
 * progress (replacing the one before).
 */
public final class InsertionAdapter extends EntityInsertionAdapter<Object> {
    public final byte kind;

    public InsertionAdapter(RoomDatabase database, byte kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        if (kind == 4) {
            // OR REPLACE: a row that conflicts on a unique key is replaced, so the newest progress
            // wins.
            return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
        }
        // OR IGNORE: inserting a tag row that conflicts with an existing one is skipped without
        // error.
        return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object row) {
        if (kind == 4) {
            WorkProgress progress = (WorkProgress) row;
            if (progress.mWorkSpecId == null) {
                // Placeholders are 1-based, and a null id binds SQL NULL.
                statement.bindNull(1);
            } else {
                statement.bindString(1, progress.mWorkSpecId);
            }
            // The progress Data is serialized to bytes and stored as a blob; null bytes bind NULL.
            byte[] data = Data.toByteArrayInternal(progress.mProgress);
            if (data == null) {
                statement.bindNull(2);
            } else {
                statement.bindBlob(2, data);
            }
            return;
        }
        // Every kind other than 4 reaches here, so the row must be a WorkTag or the cast throws
        // ClassCastException.
        WorkTag value = (WorkTag) row;
        if (value.tag == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.tag);
        }
        if (value.workSpecId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.workSpecId);
        }
    }
}
