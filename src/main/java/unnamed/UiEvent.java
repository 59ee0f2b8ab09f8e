/*
 * Immutable event that carries one int type code, fixed at construction.
 */
package unnamed;

/**
 * An event of the screens on the app's bus (ScreenEventBus); type says what happened (1: a rule's game is
 * being opened).
 */
public final class UiEvent {
    public final int type;

    public UiEvent(int type) {
        this.type = type;
    }
}
