/*
 * Sits between an upstream source and a downstream observer. It relays success, error and
 * completion through the scheduler, so downstream hears them on the scheduler's thread rather than
 * the caller's. onSubscribe must come first: it records the upstream and hands downstream this
 * object, so downstream's dispose reaches upstream.
 */
package unnamed;

/**
 * Hands the outcome of work done elsewhere to its observer on the scheduler's thread (the main
 * thread for a SubscriberBase).
 */
public final class ObserveOnObserver implements DisposeHandle {
    public final CallbackObserver downstream;
    public final TaskScheduler scheduler;
    public CallbackObserver upstream;

    public ObserveOnObserver(CallbackObserver downstream, TaskScheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    public void onSubscribe(CallbackObserver upstream) {
        this.upstream = upstream;
        downstream.onSubscribe(this);
    }

    public void onSuccess(Object value) {
        scheduler.schedule(() -> downstream.onSuccess(value));
    }

    public void onError(Throwable error) {
        scheduler.schedule(() -> downstream.onError(error));
    }

    public void onComplete() {
        scheduler.schedule(downstream::onComplete);
    }

    @Override
    public void dispose() {
        // Disposing before onSubscribe does nothing, as there is no upstream yet.
        if (upstream != null) {
            upstream.dispose();
        }
    }
}
