package unnamed;

/**
 * The host a service client is attached to.
 */
public class ClientHost {
}
