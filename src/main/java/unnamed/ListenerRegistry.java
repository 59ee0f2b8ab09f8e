package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Shared across threads: callback is volatile, listeners a copy-on-write set.
 */
public final class ListenerRegistry {
    public volatile Listener callback;

    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();

    public final java.util.logging.Logger logger = java.util.logging.Logger.getLogger("ListenerRegistry");

    // Whether states are received: only while there are listeners.
    public boolean receiving;

    public void updateReceiverState() {
        receiving = !listeners.isEmpty();
    }
}
