/*
 * apply only records that it ran and whether it was animated.
 */
package unnamed;

/**
 * A panel of shortcuts whose choices are applied when it closes (animate: with the panel's
 * animation).
 */
public class ShortcutPanel {
    public boolean applied;
    public boolean animated;

    public void apply(boolean animate) {
        applied = true;
        animated = animate;
    }
}
