/*
 * Receives one boolean each time the watched thing is turned on or off.
 */
package unnamed;

/**
 * Told when what it watches is switched on or off.
 */
public interface StateChangeListener {
    void onStateChanged(boolean enabled);
}
