/*
 * Tells each held player listener, in order of adding, of every event sent.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners of the media player's events; send tells each of them.
 */
public class EventListenerSet {
    public final CopyOnWriteArrayList<PlayerEventListener> listeners = new CopyOnWriteArrayList<>();

    public void add(PlayerEventListener listener) {
        // addIfAbsent keeps a listener from being told an event twice when it is added again.
        listeners.addIfAbsent(listener);
    }

    public void remove(PlayerEventListener listener) {
        listeners.remove(listener);
    }

    public void send(int event, Object payload) {
        // Iteration uses a snapshot, so listeners added or removed during a send only affect later
        // sends.
        for (PlayerEventListener listener : listeners) {
            listener.onEvent(event, payload);
        }
    }
}
