/*
 * Same shape as an activity's onPause: no arguments and no result.
 */
package unnamed;

/**
 * Told that a screen paused.
 */
public interface PauseListener {
    void onPause();
}
