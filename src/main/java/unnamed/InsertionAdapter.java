package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.WorkTag;

/**
 * Inserts rows into the work database; kind 6: a work's tag (kept once).
 */
public final class InsertionAdapter extends EntityInsertionAdapter<WorkTag> {
    public final byte kind;

    public InsertionAdapter(RoomDatabase database, byte kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, WorkTag value) {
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
