/*
 * Pairs a listener with a payload and keeps the last state shown.
 */
package unnamed;

/**
 * Holds a listener and what goes with it (payload).
 */
public class ListenerBox {
    public Object listener;
    public Object payload;

    // The state the box's screen shows (an offer screen: 4 too expensive, 11 the plain offer); the
    // listener (an IntCallback) is told.
    public int state;

    public void showState(int state) {
        this.state = state;
        // When the listener is null or not an IntCallback, it is skipped, but the state is still
        // stored.
        if (listener instanceof IntCallback) {
            ((IntCallback) listener).accept(state);
        }
    }
}
