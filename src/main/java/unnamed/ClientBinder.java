package unnamed;

/**
 * The binder of a remote service's client.
 */
public interface ClientBinder {
}
