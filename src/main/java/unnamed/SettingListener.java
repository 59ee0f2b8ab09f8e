/*
 * A single callback receives the int id of the setting that changed.
 */
package unnamed;

/**
 * Told which setting the user changed.
 */
public interface SettingListener {
    void onSettingChanged(int setting);
}
