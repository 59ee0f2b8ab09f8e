/*
 * Keeps one process-wide helper for the words database file, created on first use with schema
 * version 1.
 */
package unnamed;

import android.content.Context;

/**
 * The words content database (topics, subtopics, their translations and the words of each
 * level), downloaded as a ready file; schema/content.sql holds its tables.
 */
public final class WordsDatabase extends BaseDatabaseHelper {
    public static WordsDatabase instance;

    public WordsDatabase(Context context, String name) {
        super(context, name, 1);
    }

    /**
     * Synchronized so that concurrent first calls share one instance. The application context
     * keeps the singleton from holding on to an activity.
     */
    public static synchronized WordsDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new WordsDatabase(context.getApplicationContext(), "FEL_Words_Android");
        }
        return instance;
    }
}
