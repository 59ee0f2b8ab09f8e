/*
 * Fields only: refCount counts holders and destroyTask is the pending ScheduledFuture for payload.
 * Nothing here synchronizes them.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

/**
 * A shared instance, how many hold it, and the destroy task scheduled once none does.
 */
public final class CachedInstance {
    public final Object payload;
    public int refCount;
    public ScheduledFuture destroyTask;

    public CachedInstance(Object payload) {
        this.payload = payload;
    }
}
