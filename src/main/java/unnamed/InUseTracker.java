/*
 * Keeps the set of users that marked themselves in use. Both methods synchronize on this tracker.
 */
package unnamed;

import java.util.HashSet;

/**
 * Which of a channel's users hold it in use; in use while any does.
 */
public final class InUseTracker {
    private final HashSet<Object> users = new HashSet<>();

    /**
     * A set, not a count: marking one user twice is undone by a single false, and clearing an
     * unknown user does nothing.
     */
    public synchronized void setInUse(Object user, boolean inUse) {
        if (inUse) {
            users.add(user);
        } else {
            users.remove(user);
        }
    }

    public synchronized boolean isInUse() {
        return !users.isEmpty();
    }
}
