/*
 * One method that subscribes to a given Registry and returns the subscription object.
 */
package unnamed;

/**
 * A source that subscribes its listener to a registry; gives the subscription.
 */
public interface RegistrySubscribable {
    Object subscribe(Registry registry);
}
