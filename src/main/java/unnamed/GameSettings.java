/*
 * Holds the two values a game screen needs, fixed at construction, plus mutable fields that the
 * cloud sync fills in. Those sync fields start at 0, 0f or null until they are set.
 */
package unnamed;

/**
 * The settings a game screen reads once: mode 1 while the user filters adult content out (the
 * course's "sm" setting), displayMode 1 while words show their Latin letters (the "tr" setting).
 */
public final class GameSettings {
    /**
     * Both constructor values are final, so a screen that reads them once keeps them for its life.
     */
    public final int mode;
    public final int displayMode;

    public GameSettings(int mode, int displayMode) {
        this.mode = mode;
        this.displayMode = displayMode;
    }

    // The same settings as the cloud sync reads them (AppSettings.toGameSettings): speech rates
    // (sr, and for games 2 and 3), goal (go, rs and the reminder time), the switches of the course
    // and of the user.
    public float srValue;
    public float srLevel2;
    public float srLevel3;
    public int goStatus;
    public int goRs;
    public int[] goTimes;
    public int chValue;
    public int laValue;
    public int jsValue;
    public int smValue;
    public int kbValue;
    public int dpValue;
    public int cgValue;

    /**
     * The "tr" setting of the course (displayMode).
     */
    public int getTrValue(android.content.Context context) {
        // The context is not used; the value is the displayMode passed to the constructor.
        return displayMode;
    }
}
