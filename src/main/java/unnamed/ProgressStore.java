/*
 * A BaseStore holding several untyped lists and two counters, with a linear lookup of a WordEntry
 * by id and a check against the stored pair keys.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class ProgressStore extends BaseStore {
    public ArrayList ids;
    public ArrayList pairKeys;
    public ArrayList words;
    public ArrayList tags;
    public ArrayList names;
    public ArrayList sounds;
    public ArrayList links;
    public ArrayList images;
    public int selectedIndex;
    public int totalCount;

    public ProgressStore(Context context) {
        super(context);
    }

    public static WordEntry findById(int id, ArrayList entries) {
        for (int i = 0, size = entries.size(); i < size; ++i) {
            WordEntry entry = (WordEntry) entries.get(i);
            if (entry.id == id) {
                return entry;
            }
        }
        // The first match wins; null when none matches or the list is empty.
        return null;
    }

    /**
     * With no key list it answers false, and with fewer than two keys true without comparing;
     * otherwise left "a" and right "b" form "a_b", which matches a stored "A_B" ignoring case, and
     * feedback true removes that key.
     */
    public final boolean consumePair(String left, String right, boolean feedback) {
        if (this.pairKeys == null) {
            return false;
        }
        if (this.pairKeys.size() < 2) {
            return true;
        }
        String key = left + "_" + right;
        for (int i = 0, size = this.pairKeys.size(); i < size; ++i) {
            String s = (String) this.pairKeys.get(i);
            if (s.equalsIgnoreCase(key)) {
                if (feedback) {
                    this.pairKeys.remove(s);
                    return true;
                }
                return true;
            }
        }
        return false;
    }
}
