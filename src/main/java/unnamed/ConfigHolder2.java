/*
 * Wraps a ConfigSource by casting its value field to ConfigData once, at construction.
 */
package unnamed;

public final class ConfigHolder2 {
    public final ConfigData config;
    public ConfigHolder2(ConfigSource source) {
        this.config = (ConfigData) source.value;
    }
}
