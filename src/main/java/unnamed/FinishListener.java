/*
 * A single callback reporting the end of work, with true for success.
 */
package unnamed;

/**
 * Told that work finished, and whether it succeeded.
 */
public interface FinishListener {
    void onFinished(boolean success);
}
