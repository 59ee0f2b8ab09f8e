/*
 * Runnable fired after a subchannel's backoff; it works on the subchannel's fields directly and
 * never reads kind.
 */
package unnamed;

/**
 * A subchannel's reconnect after its backoff (kind 0): connects to the first address again.
 */
public final class ReconnectTask implements Runnable {
    public final InternalSubchannel subchannel;
    public final byte kind;

    public ReconnectTask(InternalSubchannel subchannel, byte kind) {
        this.subchannel = subchannel;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Cleared first so the subchannel shows no pending reconnect while the new transport
        // starts.
        subchannel.reconnectTask = null;
        subchannel.channelLogger.log(2, "CONNECTING after backoff");
        subchannel.startNewTransport();
    }
}
