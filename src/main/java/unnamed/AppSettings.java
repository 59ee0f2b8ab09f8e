/*
 * Per-course game settings held as public fields with defaults: rates for games 2 and 3 at 1.0, go
 * 2, rs 1, and a reminder at 9:00. toGameSettings maps them onto a GameSettings. Two static
 * helpers read and write a long for each index and the current user in the languages preferences.
 * Their key is "app_value_" + index + "_" + the user's database name.
 */
package unnamed;

/**
 * The current user's game settings for the current course, as AppPreferences.loadGameSettings
 * reads them: sound (so), speech rates (sr, and sr2/sr3 for games 2 and 3), goal (go, rs and the
 * reminder time), and the per-course switches. The app's static preference accessors are
 * reached under this name too, so it extends AppPreferences.
 */
public class AppSettings extends AppPreferences {
    public int so;
    public float sr;
    public float sr2 = 1.0F;
    public float sr3 = 1.0F;
    public int go = 2;
    public int ch = 0;
    public int la = 1;
    public int js = 0;
    public int tr = 1;
    public int kb = 0;
    public int dp = 0;
    public int sm = 0;
    public int sf = 0;
    public int rs = 1;
    /**
     * Hour, then minute. toGameSettings hands over this same array, so a change on either side
     * shows on both.
     */
    public int[] time = {9, 0};
    public int dm = 0;
    public int cg;

    public AppSettings() {
    }

    /**
     * kind tells which of the merged settings classes is built; all of them start from the same
     * defaults.
     */
    public AppSettings(int kind) {
        this();
    }

    /**
     * How words are shown ("dm"): 1 in the course's other script with the text in brackets.
     */
    public int getDisplayMode(android.content.Context context) {
        return dm;
    }

    /**
     * These settings as the cloud sync reads them (GameSettings' names).
     */
    public GameSettings toGameSettings() {
        // sm and tr go in through the constructor. The other values are copied field by field, and
        // time by reference.
        GameSettings settings = new GameSettings(sm, tr);
        settings.srValue = sr;
        settings.srLevel2 = sr2;
        settings.srLevel3 = sr3;
        settings.goStatus = go;
        settings.goRs = rs;
        settings.goTimes = time;
        settings.chValue = ch;
        settings.laValue = la;
        settings.jsValue = js;
        settings.smValue = sm;
        settings.kbValue = kb;
        settings.dpValue = dp;
        settings.cgValue = cg;
        return settings;
    }

    /**
     * Whether the app's value number index of the current user ("app_value_<index>_<db>") is
     * above min.
     */
    public static boolean shouldTrigger(long min, android.content.Context context, int index) {
        android.content.SharedPreferences preferences = getLanguagesPreferences(context);
        // A missing preferences object or a missing key counts as 0. So with min 0, only a stored
        // value of 1 or more returns true.
        return preferences != null && preferences.getLong("app_value_" + index + "_" + getCurrentUserDb(context), 0L) > min;
    }

    public static void putValue(int index, long value, android.content.Context context) {
        android.content.SharedPreferences preferences = getLanguagesPreferences(context);
        // With no preferences object the value is not written.
        if (preferences != null) {
            // apply updates memory at once and writes the file in the background, so a read right
            // after already sees the new value.
            preferences.edit().putLong("app_value_" + index + "_" + getCurrentUserDb(context), value).apply();
        }
    }
}
