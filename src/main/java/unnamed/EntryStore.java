/*
 * Persists user-typed strings per slot and app as a JSON array string in the private
 * languages_preferences file, with the language in every key. loadEntries parses the stored array.
 * createEntry reads the list, appends to it and writes it back, so each add rewrites the whole
 * list.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The entries a user typed in, per list slot and app, for the user's language (kept in the app's
 * preferences).
 */
public class EntryStore {
    public final Context context;
    public final int language;

    public EntryStore(Context context, int language) {
        this.context = context;
        this.language = language;
    }

    private String key(int slot, String app) {
        // For example, language 2, app "quiz" and slot 3 give the key user_entries_2_quiz_3.
        return "user_entries_" + language + "_" + app + "_" + slot;
    }

    public ArrayList<String> loadEntries(int slot, String app) {
        ArrayList<String> entries = new ArrayList<>();
        String stored = prefs().getString(key(slot, app), null);
        if (stored != null) {
            // If the stored text is not a valid JSON array, parsing stops and the entries read so
            // far are returned, so the result is empty when the whole text is unreadable.
            try {
                JSONArray array = new JSONArray(stored);
                for (int i = 0; i < array.length(); i++) {
                    entries.add(array.getString(i));
                }
            } catch (JSONException ignored) {
            }
        }
        return entries;
    }

    /**
     * Adds the entry at the end of the slot's list; returns it.
     */
    public String createEntry(int slot, String app, String entry) {
        ArrayList<String> entries = loadEntries(slot, app);
        entries.add(entry);
        // Duplicates are appended, not merged, and apply saves in the background rather than
        // blocking.
        prefs().edit().putString(key(slot, app), new JSONArray(entries).toString()).apply();
        return entry;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
    }
}
