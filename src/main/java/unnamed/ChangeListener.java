/*
 * Receives each key and value that changed in a registry.
 */
package unnamed;

/**
 * Told that the values of a registry changed.
 */
public interface ChangeListener {
    void onChanged(Object key, Object value);
}
