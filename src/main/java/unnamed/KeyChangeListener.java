/*
 * Callback receiving the name of a key whose value changed.
 */
package unnamed;

/**
 * Told that the value under a key changed.
 */
public interface KeyChangeListener {
    void onKeyChanged(String key);
}
