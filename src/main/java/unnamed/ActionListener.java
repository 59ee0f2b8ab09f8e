/*
 * A single-method interface, so a lambda can supply onStart.
 */
package unnamed;

/**
 * Told when an action starts.
 */
public interface ActionListener {
    void onStart();
}
