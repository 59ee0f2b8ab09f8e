/*
 * Each call to provide returns the module's service object.
 */
package unnamed;

/**
 * Gives the service of a module.
 */
public interface ServiceProvider {
    Object provide();
}
