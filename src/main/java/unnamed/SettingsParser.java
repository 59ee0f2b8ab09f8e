/*
 * Turns a settings JSON payload into SettingsData, with a clock for the values that depend on
 * time.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the crash reporter's settings from their JSON.
 */
public interface SettingsParser {
    SettingsData parse(ClockProvider clock, JSONObject payload) throws JSONException;
}
