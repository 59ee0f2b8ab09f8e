/*
 * Room insertion adapter for the WorkManager Preference table. createQuery supplies an INSERT OR
 * REPLACE statement and bind fills its two placeholders from one Preference, so inserting an
 * existing key overwrites its value.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Preference;

/**
 * Writes a preference of the work database (a key and its long value), replacing the old one.
 */
public final class PreferenceInsertAdapter extends EntityInsertionAdapter<Preference> {
    public PreferenceInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Preference value) {
        // Placeholders are 1-based. Null fields are bound as SQL NULL because bindString and
        // bindLong accept no null.
        if (value.mKey == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.mKey);
        }
        if (value.mValue == null) {
            statement.bindNull(2);
        } else {
            // mValue is unboxed here, after the null check that would otherwise let it throw
            // NullPointerException.
            statement.bindLong(2, value.mValue);
        }
    }
}
