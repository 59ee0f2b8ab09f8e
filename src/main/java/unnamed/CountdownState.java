/*
 * A mutable step count, shared with the runner that lowers it.
 */
package unnamed;

/**
 * A countdown: the steps left (TaskRunner2 kind 4 takes one off each time it runs).
 */
public class CountdownState {
    public int remaining;
}
