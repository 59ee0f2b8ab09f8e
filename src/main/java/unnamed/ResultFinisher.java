/*
 * Callback asked to close its screen once the screen's result has been set.
 */
package unnamed;

/**
 * Asked to close its screen with the result set.
 */
public interface ResultFinisher {
    void finishWithResult();
}
