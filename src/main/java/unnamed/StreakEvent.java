/*
 * Immutable; the one-argument constructor sets shown to false.
 */
package unnamed;

/**
 * An event of the streak screens on the app's bus (ScreenEventBus): type 0 the streak dialog opens, 1 with
 * shown whether it shows.
 */
public final class StreakEvent {
    public final int type;
    public final boolean shown;

    public StreakEvent(int type) {
        this(type, false);
    }

    public StreakEvent(int type, boolean shown) {
        this.type = type;
        this.shown = shown;
    }
}
