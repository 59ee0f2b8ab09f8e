/*
 * Immutable holder for one ConfigSource given at construction.
 */
package unnamed;

public final class ConfigHolder3 {
    public final ConfigSource source;

    public ConfigHolder3(ConfigSource configSource) {
        this.source = configSource;
    }
}
