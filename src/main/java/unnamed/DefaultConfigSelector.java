/*
 * Config selector whose only state is the ServiceConfig fixed at construction.
 */
package unnamed;

/**
 * The selector that gives every call its method's config from the service config.
 */
public final class DefaultConfigSelector extends ConfigSelector {
    public final ServiceConfig config;

    public DefaultConfigSelector(ServiceConfig config) {
        this.config = config;
    }
}
