/*
 * Immutable record of a name, a version and a list of items, with a shared static listener set.
 * Both getters return null once Diagnostics has marked the class or the instance as failed, and
 * they report any throwable to Diagnostics.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class EventConfig {

    /**
     * A CopyOnWriteArraySet can be iterated while listeners are added or removed, without locking.
     */
    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public final String name;
    public final String version;
    public final List items;

    public EventConfig(String name, String version, List items) {
        this.name = name;
        this.version = version;
        this.items = items;
    }

    public static final CopyOnWriteArraySet getListeners() {
        if (Diagnostics.failedObjects.contains(EventConfig.class)) {
            return null;
        }
        try {
            return listeners;
        } catch (Throwable throwable) {
            Diagnostics.handleThrowable(EventConfig.class, throwable);
            return null;
        }
    }

    public final String getName() {
        if (Diagnostics.failedObjects.contains(this)) {
            return null;
        }
        try {
            return name;
        } catch (Throwable throwable) {
            Diagnostics.handleThrowable(this, throwable);
            return null;
        }
    }
}
