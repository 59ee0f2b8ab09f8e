/*
 * Immutable event object carrying a single int premium state.
 */
package unnamed;

/**
 * Posted on the app's event bus when the premium state changed (1: premium is on).
 */
public final class PremiumEvent {
    public final int state;

    public PremiumEvent(int state) {
        this.state = state;
    }
}
