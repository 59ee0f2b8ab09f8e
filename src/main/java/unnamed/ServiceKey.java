package unnamed;

/**
 * The key an adapter's service is registered under.
 */
public final class ServiceKey {
}
