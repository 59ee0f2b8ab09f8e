/*
 * Holds a parsed config and an error status, both fixed at construction, and callers check which
 * one is set.
 */
package unnamed;

/**
 * The service config a name resolution found, or why it could not be read.
 */
public final class ServiceConfigResult {
    public final Object config;
    public final CallStatus error;

    public ServiceConfigResult(Object config, CallStatus error) {
        this.config = config;
        this.error = error;
    }
}
