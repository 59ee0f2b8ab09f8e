/*
 * A callback pair that a screen calls once its games are ready, or when they could not load.
 */
package unnamed;

/**
 * Told about the games a screen loads: ready to start, or failed to load.
 */
public interface GamesLoadListener {
    void onGameStarted();

    void onLoadFailed();
}
