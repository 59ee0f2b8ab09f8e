/*
 * Moves a channel between ChannelState values. Each real change runs every registered
 * StateListenerEntry once, on that entry's own executor, and leaves the listener list empty.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A channel's connectivity state; the callbacks waiting for it to change (listeners, of
 * StateListenerEntry) run once when it does. SHUTDOWN is final.
 */
public final class StateManager {
    public ChannelState currentState = ChannelState.IDLE;
    public ArrayList listeners = new ArrayList<>();

    public void setState(ChannelState state) {
        Checks.checkNotNull(state, "newState");
        if (currentState == state || currentState == ChannelState.SHUTDOWN) {
            return;
        }
        currentState = state;
        if (listeners.isEmpty()) {
            return;
        }
        // The list is swapped before the callbacks run, so a callback that registers again waits
        // in the fresh list for the next change.
        ArrayList saved = listeners;
        listeners = new ArrayList<>();
        for (Object entry : saved) {
            ((StateListenerEntry) entry).runInExecutor();
        }
    }
}
