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
}
