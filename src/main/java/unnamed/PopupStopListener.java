/*
 * Callback with one no-argument method, onStop, asking a popup to stop.
 */
package unnamed;

/**
 * Told when a popup should stop showing.
 */
public interface PopupStopListener {
    void onStop();
}
