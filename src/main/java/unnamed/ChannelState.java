/*
 * Lists the states a channel or subchannel passes through.
 */
package unnamed;

/**
 * Connectivity state of a channel or subchannel.
 */
public enum ChannelState {
    IDLE,
    CONNECTING,
    READY,
    TRANSIENT_FAILURE,
    SHUTDOWN
}
