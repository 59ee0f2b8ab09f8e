/*
 * A plain record of one app's cloud progress for a course; all its fields are public and set by
 * callers.
 */
package unnamed;

/**
 * The progress of one app of a course as the cloud keeps it ("is/cp/<course>_<app>"): the share
 * done (passRate), the day last played, the cloud's edit time.
 */
public final class GameProgressItem {
    public int languageId;
    public int gameId;
    public float passRate;
    public long lastUpdate;
    public long editTimestamp;
    public int status;
}
