/*
 * Holds one flag, pending, which other code reads and sets.
 */
package unnamed;

/**
 * A task of a TaskQueue; a pending one stays queued.
 */
public class Task {
    public boolean pending;
}
