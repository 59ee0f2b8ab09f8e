/*
 * A single-method callback that a screen implements to bring itself up to date.
 */
package unnamed;

/**
 * Brings a screen up to date.
 */
public interface ScreenUpdater {
    void update();
}
