/*
 * Holds one public, mutable value that stays null until something sets it.
 */
package unnamed;

/**
 * Hands out a configuration value.
 */
public class ConfigSource {
    public Object value;
}
