/*
 * A version 1 helper over the named words database; attachLanguage only passes the context and the
 * translations database name on to ensureTable.
 */
package unnamed;

import android.content.Context;

/**
 * The words content database as the words games query it directly, with the translations of a
 * language attached under their own name.
 */
public final class WordDatabase extends BaseDatabaseHelper {
    public WordDatabase(Context context, String name) {
        super(context, name, 1);
    }

    /**
     * Attaches the translations database name ("Words_5") once, so that queries can read
     * name.WordTranslations.
     */
    public void attachLanguage(Context context, String name) {
        ensureTable(context, name);
    }
}
