/*
 * Holds SQL and argCount string arguments; bindTo hands them to a SupportSQLiteProgram in order,
 * with unset ones as NULL, and release clears them for reuse.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * A query of the work database with its arguments (strings or nulls), bound when it runs.
 */
public final class RoomStatement implements SupportSQLiteQuery {
    public final String sql;
    public final int argCount;
    public final String[] args;

    public RoomStatement(String sql, int argCount) {
        this.sql = sql;
        this.argCount = argCount;
        this.args = new String[argCount];
    }

    public static RoomStatement acquire(int argCount, String sql) {
        return new RoomStatement(sql, argCount);
    }

    // Indexes start at 1, as in SQL.
    public void bindNull(int index) {
        // Valid indexes run from 1 to argCount; 0, or anything above argCount, throws
        // ArrayIndexOutOfBoundsException.
        args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public int getArgCount() {
        return argCount;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        // Slot i holds SQL argument i + 1, so args[0] binds as ?1.
        for (int i = 0; i < argCount; i++) {
            if (args[i] == null) {
                program.bindNull(i + 1);
            } else {
                program.bindString(i + 1, args[i]);
            }
        }
    }

    // Done with: its arguments are let go.
    public void release() {
        // Every slot goes back to null, so a reused statement binds NULL until each one is set
        // again.
        java.util.Arrays.fill(args, null);
    }
}
