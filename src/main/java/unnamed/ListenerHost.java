/*
 * A CopyOnWriteArrayList lets the list be iterated while a posted step removes a listener.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds listeners; a posted step may take one away.
 */
public class ListenerHost {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
