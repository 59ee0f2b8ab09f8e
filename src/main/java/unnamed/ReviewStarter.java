/*
 * One method with no arguments, onStart2, called to start the review flow.
 */
package unnamed;

/**
 * Starts the store's review flow for its screen.
 */
public interface ReviewStarter {
    void onStart2();
}
