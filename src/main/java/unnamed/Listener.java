package unnamed;

/**
 * A listener held by a ListenerRegistry.
 */
public interface Listener {
    /**
     * Takes the current list (a copy).
     */
    void submit(java.util.List items);
}
