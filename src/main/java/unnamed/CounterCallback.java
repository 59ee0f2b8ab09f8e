/*
 * Counts result outcomes: each Status passed to onResult bumps the success or failure counter of
 * the owner's report controller, but only while its counter data holds a primary or secondary
 * entry.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class CounterCallback extends ResultCallback {
    public final CounterOwner holder;

    public CounterCallback(CounterOwner counterOwner) {
        this.holder = counterOwner;
    }

    @Override
    public final void onResult(Status status) {
        CounterHolder counterHolder = this.holder.counterHolder;
        boolean isSuccess = status.isOk();
        CounterData counterData = counterHolder.data;
        // When both entries are null, the outcome is dropped uncounted.
        if (counterData.primary != null || counterData.secondary != null) {
            ReportController reportController = counterHolder.reports;
            if (isSuccess) {
                ((AtomicLong) reportController.successCount).getAndIncrement();
            } else {
                ((AtomicLong) reportController.failureCount).getAndIncrement();
            }
        }
    }
}
