package unnamed;

/**
 * Configuration data that a ConfigSource hands out.
 */
public class ConfigData {
}
