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

    // As the in-app messages' analytics listener (EventDispatcher's registerListener): the
    // connector it registers with and the handle of that registration.
    public AnalyticsConnector connector;
    public Object registrationHandle;

    public void updateReceiverState() {
        receiving = !listeners.isEmpty();
    }

    // As the emoji registry (TaggedHolder's edit text): one per process, the init callbacks of
    // the edit texts under lock, and the load state of the emoji data (0 loading, 1 loaded,
    // 2 failed, 3 not started: the app loads none).
    private static volatile ListenerRegistry instance;
    public final java.util.concurrent.locks.ReadWriteLock lock = new java.util.concurrent.locks.ReentrantReadWriteLock();
    public final java.util.Set initCallbacks = new java.util.HashSet();
    public volatile int loadState = 3;

    public static ListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (ListenerRegistry.class) {
                if (instance == null) {
                    instance = new ListenerRegistry();
                }
            }
        }
        return instance;
    }

    public int getConfig() {
        return loadState;
    }
}
