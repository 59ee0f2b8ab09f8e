/*
 * Three operations on a screen's flag: set it, turn it off, or clear it.
 */
package unnamed;

/**
 * Sets or clears a screen's flag.
 */
public interface FlagController {
    void enableFlag();

    void disableFlag();

    void clearFlag();
}
