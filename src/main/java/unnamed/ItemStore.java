/*
 * Wraps an ItemList built from the upstream source and delay-error flag, and exposes its own lock
 * object and that session's scheduler; callers manage count, enabled and entries.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemStore implements ItemSource {
    public final ItemList session;
    public int count;
    public boolean enabled;
    public final ArrayList entries;
    public final Object lock;

    public ItemStore(Upstream source, boolean delayError) {
        this.session = new ItemList(source, delayError);
        this.entries = new ArrayList();
        this.lock = new Object();
    }

    @Override
    public final Object getLock() {
        return lock;
    }

    @Override
    public final ItemScheduler getScheduler() {
        return session.scheduler;
    }
}
