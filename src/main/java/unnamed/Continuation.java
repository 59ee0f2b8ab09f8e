/*
 * Receives the outcome of a finished computation, success or failure, in one call.
 */
package unnamed;

/**
 * A suspended computation resumed with its result (a Result holding the failure, or the value).
 */
public interface Continuation {
    void resumeWith(Object result);
}
