/*
 * A module's config goes in, and a provider for that module comes out.
 */
package unnamed;

/**
 * Makes the service provider of a module.
 */
public interface ServiceProviderFactory {
    ServiceProvider createProvider(ModuleConfig config);
}
