/*
 * Injectable clock with one method, now.
 */
package unnamed;

/**
 * A clock: the current time in milliseconds.
 */
public interface TimeSource {
    long now();
}
