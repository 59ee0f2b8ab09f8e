/*
 * Serves fixed ProviderSettings through the ServiceProvider interface.
 */
package unnamed;

/**
 * A service provider that gives the settings it was made with (kind tells for what).
 */
public class ConfiguredServiceProvider implements ServiceProvider {
    public final ProviderSettings settings;
    public final byte kind;

    public ConfiguredServiceProvider(ProviderSettings settings, byte kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object provide() {
        // kind is never consulted here: every instance returns the same settings object it was
        // built with.
        return settings;
    }
}
