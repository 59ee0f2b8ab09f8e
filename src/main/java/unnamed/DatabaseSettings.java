/*
 * Reads one of two integer keys of languages_preferences, chosen by latest at construction; this
 * class never writes them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The versions of the alphabet database: the one installed on the device, or (latest) the newest
 * one the server offers. 0 is the database the app starts with.
 */
public final class DatabaseSettings {
    public final SharedPreferences preferences;
    public final boolean latest;

    public DatabaseSettings(Context context, boolean latest) {
        this.preferences = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        this.latest = latest;
    }

    public int getDatabaseVersion() {
        // For example, an instance made with latest false reads pref_alphabet_database_version,
        // and a missing key gives 0.
        return preferences.getInt(latest ? "pref_alphabet_database_latest_version" : "pref_alphabet_database_version", 0);
    }
}
