/*
 * Passes scheduler, stream and active state straight through to a fixed upstream, and returns long
 * and int values and result observers unchanged apart from the overridable wrap. On subscribe it
 * creates a fresh disposable and then calls start, which by default connects to the upstream;
 * attaching hands the scheduler to the subclass's apply.
 */
package unnamed;

public abstract class ForwardingObserver extends BaseObserver {
    public final Upstream upstream;

    public ForwardingObserver(Upstream upstream) {
        this.upstream = upstream;
    }

    public abstract void apply(Scheduler scheduler);

    @Override
    public final Scheduler getScheduler() {
        return upstream.getScheduler();
    }

    @Override
    public final Observable getStream() {
        return upstream.getStream();
    }

    @Override
    public final boolean isActive() {
        return upstream.isActive();
    }

    public void start() {
        connectUpstream();
    }

    @Override
    public final void onSubscribe(Connectivity connectivity) {
        // The disposable is set before start runs, so it already exists when the upstream
        // connection is made.
        this.disposable = Disposables.create(null);
        this.start();
    }

    @Override
    public final Observer3 transformResult(Object id, Observer3 observer) {
        return this.wrap(observer);
    }

    @Override
    public final long passThroughLong(Object id, long value) {
        return value;
    }

    @Override
    public final int passThroughInt(int value, Object id) {
        return value;
    }

    @Override
    public final void onAttach(Object id, Upstream source, Scheduler scheduler) {
        this.apply(scheduler);
    }

    public Observer3 wrap(Observer3 observer) {
        return observer;
    }

    public final void connectUpstream() {
        connect(null, upstream);
    }
}
