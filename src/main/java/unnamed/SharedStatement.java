/*
 * A reusable Room statement that deletes every worktag row of one work spec id.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * A statement of the work database that is compiled once and reused; kind 16: the tags of a
 * work are removed.
 */
public final class SharedStatement extends SharedSQLiteStatement {
    public final byte kind;

    public SharedStatement(RoomDatabase database, byte kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // The ? is bound to the work spec id before each run; the query text is the same for every
        // kind.
        return "DELETE FROM worktag WHERE work_spec_id=?";
    }
}
