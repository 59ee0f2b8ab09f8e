/*
 * A Runnable that delivers one resolution outcome. run takes the listener and the HostResolver
 * from resolution's second and first fields, and calls onResult for kind 9. Every other kind, not
 * only 10, is treated as a failure: payload must then be a Throwable, and it becomes the cause of
 * an UNAVAILABLE status naming the host.
 */
package unnamed;

/**
 * Hands a name resolution's outcome to its listener (the ActionRunnable2 of kind 25 that ran it):
 * kind 9 the result, kind 10 the IOException it failed with.
 */
public final class ResolverTask implements Runnable {
    public final ActionRunnable2 resolution;
    public final Object payload;
    public final byte kind;

    public ResolverTask(ActionRunnable2 resolution, Object payload, byte kind) {
        this.resolution = resolution;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        ResolverListener listener = (ResolverListener) resolution.second;
        HostResolver resolver = (HostResolver) resolution.first;
        switch (kind) {
            case 9:
                listener.onResult((ResolutionResult) payload);
                break;
            case 10:
            default:
                listener.onError(CallStatus.UNAVAILABLE.withDescription("Unable to resolve host " + resolver.host).withCause((Throwable) payload));
                break;
        }
    }
}
