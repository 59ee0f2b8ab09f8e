package unnamed;

/**
 * A listener registered under a ListenerKey.
 */
public interface ListenerEntry {
}
