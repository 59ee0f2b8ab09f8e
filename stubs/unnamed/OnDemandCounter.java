/*
 * Stand-in for Crashlytics' OnDemandCounter, which no registry serves: how many on-demand reports
 * were dropped since the last one was sent (failureCount, an AtomicInteger).
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class OnDemandCounter {
    public final Object failureCount = new AtomicInteger();
}
