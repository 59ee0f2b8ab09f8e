/*
 * Note the flag's sense: true means hidden, the opposite of VisibilityCallback's flag.
 */
package unnamed;

/**
 * Told that a screen is hidden or shown again.
 */
public interface VisibilityToggleListener {
    void onVisibilityChanged(boolean hidden);
}
