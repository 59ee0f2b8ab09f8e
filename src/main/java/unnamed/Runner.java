/*
 * A single callback with no arguments, shaped like Runnable but a separate type.
 */
package unnamed;

/**
 * The work a billing connection runs once its setup is finished.
 */
public interface Runner {
    void run();
}
