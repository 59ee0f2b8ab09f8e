/*
 * Wraps one SettingsData reference, set at construction and never reassigned.
 */
package unnamed;

public final class ConfigHolder {
    public final SettingsData settings;

    public ConfigHolder(SettingsData settingsData) {
        this.settings = settingsData;
    }
}
