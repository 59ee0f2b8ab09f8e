/*
 * Holds three parsed settings values. The no-argument constructor leaves them at 0, 0 and false,
 * and the other constructor sets all three at once.
 */
package unnamed;

/**
 * The crash reporter's settings, as its settings parser reads them from the settings JSON.
 */
public class SettingsData {

    // How long the settings hold (seconds), until when, and whether crash reports are sent.
    public int cacheDuration;
    public long expiresAt;
    public boolean collectReports;

    public SettingsData() {
    }

    public SettingsData(int cacheDuration, long expiresAt, boolean collectReports) {
        this.cacheDuration = cacheDuration;
        this.expiresAt = expiresAt;
        this.collectReports = collectReports;
    }
}
