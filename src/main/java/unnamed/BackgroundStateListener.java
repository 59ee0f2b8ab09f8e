/*
 * Callback given the new background state each time it flips.
 */
package unnamed;

/**
 * Told whenever the app goes to or leaves the background.
 */
public interface BackgroundStateListener {
    void onBackgroundChanged(boolean inBackground);
}
