/*
 * Future whose outcome is taken from a submitted job through setFuture.
 */
package unnamed;

/**
 * A future that takes the outcome of a job handed to it.
 */
public final class Completer extends ResultFuture {
    public void submit(Job job) {
        setFuture(job);
    }
}
