/*
 * One no-argument callback; implementers act when onReady is called.
 */
package unnamed;

/**
 * Told that what it waits for is ready.
 */
public interface ReadyListener {
    void onReady();
}
