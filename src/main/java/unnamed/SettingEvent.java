/*
 * An immutable record of one change; all three ints are fixed at construction, so listeners see
 * exactly what the screen posted.
 */
package unnamed;

/**
 * A setting changed on a settings screen: which one, its new value, and the screen's session.
 */
public final class SettingEvent {
    public final int setting;
    public final int value;
    public final int sessionId;

    public SettingEvent(int setting, int value, int sessionId) {
        this.setting = setting;
        this.value = value;
        this.sessionId = sessionId;
    }
}
