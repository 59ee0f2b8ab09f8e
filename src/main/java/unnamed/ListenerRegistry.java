package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Shared across threads: callback is volatile, listeners a copy-on-write set.
 */
public final class ListenerRegistry {
    public volatile Listener callback;

    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
}
