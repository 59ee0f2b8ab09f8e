/*
 * Clears the idle flag of a channel's implementation, as a task run on the channel's serial
 * executor.
 */
package unnamed;

/**
 * Work of a delegating channel on its serial executor; kind 2: a call is made, so the channel
 * leaves its idle state.
 */
public final class ChannelTask implements Runnable {
    public final DelegatingChannel channel;
    public final byte kind;

    public ChannelTask(DelegatingChannel channel, byte kind) {
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Running on the serial executor orders this write with the channel's other work there.
        channel.channelImpl.idle = false;
    }
}
