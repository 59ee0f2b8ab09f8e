/*
 * Immutable event carrying one int type, handed to EventBus; GameFragment39 hands it type 0 to go
 * on.
 */
package unnamed;

/**
 * Posted when the user asks to leave the screen a game session shows (its back button), so the
 * session can ask before leaving or go on to its next screen.
 */
public final class GameEvent {
    public final int type;

    public GameEvent(int type) {
        this.type = type;
    }
}
