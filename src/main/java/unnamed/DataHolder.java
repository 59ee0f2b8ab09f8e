/*
 * Mutable holder that exposes one configuration entry field for callers to set.
 */
package unnamed;

public final class DataHolder {
    public ConfigEntry config;
}
