/*
 * Forwards its authority to the delegating channel and answers every call with a call that is
 * already closed.
 */
package unnamed;

/**
 * The channel the delegating channel's calls go through once their config is known. The app has
 * no transport for remote calls (a stand-in of the call engine), so each call made here ends at
 * once, unsent.
 */
public final class DirectChannel extends CallChannel {
    public final DelegatingChannel channel;

    public DirectChannel(DelegatingChannel channel) {
        this.channel = channel;
    }

    @Override
    public String authority() {
        return channel.authority();
    }

    @Override
    public CallBase newCall(MethodInfo methodInfo, CallSettings callSettings) {
        // The method info and settings are not read. Every call is a new ClosedCall of kind 1.
        return new ClosedCall((byte) 1);
    }
}
