package unnamed;

/**
 * Connectivity state of a channel or subchannel.
 */
public enum ChannelState {
    IDLE,
    READY,
    TRANSIENT_FAILURE,
    SHUTDOWN
}
