/*
 * A single notification hook for image sharing that takes no arguments.
 */
package unnamed;

/**
 * Told when a shared image has been handed to a viewer.
 */
public interface ShareCallback {
    void a();
}
