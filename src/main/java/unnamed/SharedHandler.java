/*
 * Ignores the payload and returns fixed settings: 3600 seconds, expiring one hour after the
 * clock's current time.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Kind 9: the crash reporter's settings of a version it does not know: the default values (an
 * hour, reports collected).
 */
public final class SharedHandler implements SettingsParser {
    public final byte kind;

    public SharedHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public SettingsData parse(ClockProvider clock, JSONObject payload) {
        // The expiry is in milliseconds, so a clock reading of 1,000 gives 3,601,000.
        return new SettingsData(3600, clock.now() + 3600 * 1000L, true);
    }
}
