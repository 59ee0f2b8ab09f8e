/*
 * A row callback that sets flags[0] to true when a row's first column is "BUILD_OVERLAYS". The
 * kind is stored, but accept never reads it.
 */
package unnamed;

import android.database.Cursor;

/**
 * Sets flags[0] from the rows of a query; kind picks the rule. Kind 1 (the local store's data
 * migrations, TaskRunner2 kind 10): true once a row names the "BUILD_OVERLAYS" migration.
 */
public final class FlagConsumer implements RowConsumer {
    public final Boolean[] flags;
    public final byte kind;

    public FlagConsumer(Boolean[] flags, byte kind) {
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public void accept(Cursor row) {
        // Other rows leave flags[0] alone, so it is never set back to false, and a null start
        // stays null when no row matches.
        if ("BUILD_OVERLAYS".equals(row.getString(0))) {
            flags[0] = Boolean.TRUE;
        }
    }
}
