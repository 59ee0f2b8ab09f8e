/*
 * One static instance over levels_info.db, created lazily with the application context. Levels are
 * stored per language in three tables. Alphabet levels sit in an available column; words and
 * phrases use translation_level and audio_level, all read through intValue. setLevel only ever
 * raises values. addLevels reads the current level and writes it back raised, so it builds on
 * whatever setLevel stored before.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

/**
 * The database of the levels of content of each language the app has on the device
 * (levels_info.db, made from schema/levels_info.sql on first use).
 */
public final class DatabaseManager extends BaseDatabaseHelper {
    public static DatabaseManager instance;

    public DatabaseManager(Context context) {
        super(context, "levels_info.db", 1);
    }

    /**
     * Updates the rows of table that where (its ? bound to args) selects; the count updated, 0
     * when the file is missing.
     */
    public synchronized int update(String table, android.content.ContentValues values, String where, String[] args) {
        android.database.sqlite.SQLiteDatabase db = open();
        return db == null ? 0 : db.update(table, values, where, args);
    }

    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context.getApplicationContext());
            instance.createIfMissing("levels_info");
        }
        return instance;
    }

    /**
     * The levels of app (1 alphabet, 2 words, 3 phrases) the device has for learning language
     * languageId from nativeLanguageId: for words and phrases the fewer of the levels with
     * translations in the native language and with sounds of the learned one.
     */
    public int getLevel(int app, int nativeLanguageId, int languageId) {
        if (app == 1) {
            // Alphabet levels depend only on the learned language's row, with no translation side.
            return intValue("Select available from Alphabet_Levels_Info where language_id = ?", languageId);
        }
        String table = app == 2 ? "Words_Levels_Info" : "Phrases_Levels_Info";
        // For example, translations up to 4 and sounds up to 6 give level 4; a missing row reads 0
        // and so gives 0.
        return Math.min(intValue("Select translation_level from " + table + " where language_id = ?", nativeLanguageId),
                intValue("Select audio_level from " + table + " where language_id = ?", languageId));
    }

    /**
     * The device has the levels of app up to level (a level it had stays).
     */
    public void setLevel(int app, int nativeLanguageId, int languageId, int level) {
        if (app == 1) {
            // The insert makes sure a row exists so that the update has something to raise; an
            // existing row is left alone.
            execute("INSERT OR IGNORE INTO Alphabet_Levels_Info (language_id) VALUES (?)", new Object[]{languageId});
            // max keeps a higher stored level, so setting 3 when 5 is stored leaves 5.
            execute("UPDATE Alphabet_Levels_Info SET available = max(available, ?) WHERE language_id = ?", new Object[]{level, languageId});
            return;
        }
        String table = app == 2 ? "Words_Levels_Info" : "Phrases_Levels_Info";
        // Both language rows are created first, because the native language's row holds the
        // translation level and the learned one's holds the audio level. When both ids are equal,
        // one row carries both.
        execute("INSERT OR IGNORE INTO " + table + " (language_id) VALUES (?)", new Object[]{nativeLanguageId});
        execute("INSERT OR IGNORE INTO " + table + " (language_id) VALUES (?)", new Object[]{languageId});
        execute("UPDATE " + table + " SET translation_level = max(translation_level, ?) WHERE language_id = ?", new Object[]{level, nativeLanguageId});
        execute("UPDATE " + table + " SET audio_level = max(audio_level, ?) WHERE language_id = ?", new Object[]{level, languageId});
    }

    /**
     * count more levels of app come to the device.
     */
    public void addLevels(int app, int nativeLanguageId, int languageId, int count) {
        // Returns early for zero or negative counts; setLevel could not lower levels anyway.
        if (count <= 0) {
            return;
        }
        // For example, words with translation 4, audio 6 and count 2: getLevel gives 4 and
        // setLevel writes 6, so translation rises to 6 and audio stays at 6.
        setLevel(app, nativeLanguageId, languageId, getLevel(app, nativeLanguageId, languageId) + count);
    }

    /**
     * Reads the first column of the first row, with languageId bound as the only argument; no
     * cursor or no row gives 0.
     */
    private int intValue(String sql, int languageId) {
        int value = 0;
        Cursor cursor = rawQuery(sql, new String[]{String.valueOf(languageId)});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                value = cursor.getInt(0);
            }
            cursor.close();
        }
        return value;
    }
}
