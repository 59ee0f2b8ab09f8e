/*
 * Opens one shared helper on the alphabet database file named FEL_Alphabet_Android_ plus the
 * version read from DatabaseSettings. If that file is missing or too small, it falls back to the
 * version 0 file name. getInstance keeps the helper and the last seen settings version in static
 * fields, and rebuilds the helper only after that version changes.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class AlphabetDatabase extends BaseDatabaseHelper {

    public static AlphabetDatabase instance = null;

    public static int version = -1;

    // a database file below 100 KB is treated as broken and deleted
    public static boolean isDatabaseReady(Context context, int localVersion) {
        if (context != null) {
            String dbPath = context.getDatabasePath("A").getParent();
            dbPath += "/FEL_Alphabet_Android_" + localVersion + "";
            File db = new File(dbPath);
            boolean exists = true;
            try {
                // 100 * 1024 is 102400 bytes. A missing file reports length 0, so it takes this
                // branch too and the method returns false.
                if (db.length() < 100 * 1024) {
                    db.delete();
                    exists = false;
                }
            } catch (Exception e) {
                // If length or delete throws, the file is kept and db.exists() alone decides the
                // result.
                exists = true;
            }

            if (!db.exists() || !exists) {
                return false;
            }
        }
        return true;
    }

    public static synchronized AlphabetDatabase getInstance(Context context) {
        int dbVersion = new DatabaseSettings(context, false).getDatabaseVersion();
        if (version != dbVersion) {
            version = -1;
            if (instance != null) {
                instance.close();
                instance = null;
            }
            // version records the settings value even when the 0 fallback is used, so later calls
            // with the same settings version reuse the fallback helper without checking the file
            // again.
            version = dbVersion;
            if (!isDatabaseReady(context, dbVersion)) {
                dbVersion = 0;
            }
        }
        if (instance == null) {
            instance = new AlphabetDatabase(context.getApplicationContext(), "FEL_Alphabet_Android_" + dbVersion + "", 5);
        }
        return instance;
    }

    public AlphabetDatabase(Context context, String name, Integer dbVersion) {
        super(context, name, dbVersion);
    }

}
