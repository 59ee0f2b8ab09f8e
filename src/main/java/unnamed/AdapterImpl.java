/*
 * Wraps one untyped service object, fixed at construction.
 */
package unnamed;

/**
 * An adapter over the service it was given.
 */
public final class AdapterImpl {
    public final Object service;

    public AdapterImpl(Object service) {
        this.service = service;
    }
}
