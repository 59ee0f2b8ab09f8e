/*
 * A single callback receives the int id of the tapped setting.
 */
package unnamed;

/**
 * Told which setting of a settings list was tapped.
 */
public interface SettingChangeListener {
    void onSettingChanged(int setting);
}
