/*
 * Carries one int state code that is fixed when the event is built.
 */
package unnamed;

/**
 * Posted when a game's state changes (1: its sound is played again).
 */
public final class StateEvent {
    public final int state;

    public StateEvent(int state) {
        this.state = state;
    }
}
