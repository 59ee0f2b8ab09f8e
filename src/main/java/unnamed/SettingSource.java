package unnamed;

/**
 * Where cached settings are read from.
 */
public interface SettingSource {
}
