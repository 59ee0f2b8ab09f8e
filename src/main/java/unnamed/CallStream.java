/*
 * A single method that cancels with a message and the Throwable that caused it.
 */
package unnamed;

/**
 * The stream of a call; cancel ends it with the reason.
 */
public interface CallStream {
    void cancel(String message, Throwable cause);
}
