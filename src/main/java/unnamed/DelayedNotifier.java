/*
 * Runnable that forwards one bandwidth sample to the owner's event collector as event 1006. The
 * status code and the start and end times are captured at construction, so the report can be
 * posted now and delivered later.
 */
package unnamed;

public final class DelayedNotifier implements Runnable {
    public final BandwidthReporter owner;
    public final int statusCode;
    public final long startTime;
    public final long endTime;

    public DelayedNotifier(BandwidthReporter owner, int statusCode, long startTime, long finishTime) {
        this.owner = owner;
        this.statusCode = statusCode;
        this.startTime = startTime;
        this.endTime = finishTime;
    }

    @Override
    public final void run() {
        BandwidthReporter reporter = this.owner;
        PlaybackEventCollector collector = reporter.collector;
        int code = this.statusCode;
        long start = this.startTime;
        long end = this.endTime;
        CallbackHolder taskFailureHandler = collector.periodQueue;
        // The sample is attributed to the most recent period in the queue, and an empty queue
        // yields a null period key.
        PlaybackEventTime session = collector.createEventTime(((PeriodList) taskFailureHandler.periods).isEmpty() ? null : (MediaPeriodKey) ListUtils.last((PeriodList) taskFailureHandler.periods));
        collector.sendEvent(session, 1006, new BandwidthEvent(session, code, start, end));
    }
}
