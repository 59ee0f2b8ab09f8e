package unnamed;

/**
 * A listener held by a ListenerRegistry.
 */
public interface Listener {
}
