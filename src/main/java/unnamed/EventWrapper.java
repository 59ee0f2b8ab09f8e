/*
 * Holds one StateHolder2 under two names; both fields always point to the same object.
 */
package unnamed;

/**
 * A listener of the media player's parts, bound to the player (holder; state is the same).
 */
public class EventWrapper {
    public final StateHolder2 holder;
    public final StateHolder2 state;

    public EventWrapper(StateHolder2 holder) {
        this.holder = holder;
        this.state = holder;
    }
}
