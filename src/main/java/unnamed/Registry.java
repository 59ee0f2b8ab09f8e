/*
 * Collects registered entries in a list guarded by the list's own lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Things registered with their owner; weakEntries keeps per-view entries that go with their view.
 */
public class Registry {
    /**
     * Static, so every Registry shares it; WeakHashMap drops an entry once its key is only weakly
     * reachable.
     */
    public static final WeakHashMap weakEntries = new WeakHashMap();

    public final ArrayList registered = new ArrayList();

    public void register(Object entry) {
        synchronized (registered) {
            registered.add(entry);
        }
    }
}
