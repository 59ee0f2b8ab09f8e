/*
 * Makes a ResourceLoader, handing it the ProgressSaver given as registry.
 */
package unnamed;

/**
 * Builds the loader of one sort of model; the registry it is handed builds the loaders it wraps.
 */
public interface LoaderFactory {
    ResourceLoader createSession(ProgressSaver registry);
}
