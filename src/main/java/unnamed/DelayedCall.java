/*
 * Placeholder call that keeps the channel, context, method and settings it was made with.
 * reprocess asks the channel to pick the real call and stores it in call.
 */
package unnamed;

/**
 * A call made before the channel had its first config selector: it waits, and goes on through
 * the channel once the selector came (reprocess).
 */
public final class DelayedCall extends CallBase {
    public final DelegatingChannel channel;
    public final CallContext context;
    public final MethodInfo method;
    public final CallSettings settings;
    /**
     * Null until reprocess has run.
     */
    public CallBase call;

    public DelayedCall(DelegatingChannel channel, CallContext context, MethodInfo method, CallSettings settings) {
        this.channel = channel;
        this.context = context;
        this.method = method;
        this.settings = settings;
    }

    public void reprocess() {
        call = channel.pickCall(method, settings);
    }
}
