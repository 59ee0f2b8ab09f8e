package unnamed;

/**
 * The crash reporter's settings, as its settings parser reads them from the settings JSON.
 */
public class SettingsData {
}
