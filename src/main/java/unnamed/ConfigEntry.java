package unnamed;

/**
 * One configuration entry.
 */
public class ConfigEntry {
}
