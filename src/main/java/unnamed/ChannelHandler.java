/*
 * Makes one remote call, given the client and where the result goes.
 */
package unnamed;

/**
 * A call to a remote service over the client's channel; the result goes to source.
 */
public interface ChannelHandler {
    void accept(Object client, Object source);
}
