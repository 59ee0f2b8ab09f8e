/*
 * A single no-argument refresh call with no return value.
 */
package unnamed;

/**
 * Shows its content again.
 */
public interface Refresher {
    void refresh();
}
