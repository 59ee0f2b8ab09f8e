/*
 * Looks up one crash-reporting setting by its name and returns it untyped.
 */
package unnamed;

/**
 * The settings of crash reporting, by name.
 */
public interface SettingsProvider {
    Object getSetting(String name);
}
