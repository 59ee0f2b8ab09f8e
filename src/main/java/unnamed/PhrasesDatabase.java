/*
 * Opens the phrases content database through BaseDatabaseHelper, under one fixed name at version
 * 1. getInstance builds the single shared helper on first use and returns the same helper
 * afterwards.
 */
package unnamed;

import android.content.Context;

/**
 * The phrases content database, laid out as the words one (schema/content.sql), with phrases in
 * place of words.
 */
public final class PhrasesDatabase extends BaseDatabaseHelper {
    public static PhrasesDatabase instance;

    public PhrasesDatabase(Context context, String name) {
        super(context, name, 1);
    }

    /**
     * synchronized, so concurrent first calls cannot build two helpers. The application context
     * keeps the long-lived instance from holding on to an activity.
     */
    public static synchronized PhrasesDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new PhrasesDatabase(context.getApplicationContext(), "FEL_Phrases_Android");
        }
        return instance;
    }
}
