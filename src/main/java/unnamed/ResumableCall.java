/*
 * Resumes suspended work through one entry point, with failure passed in-band as a FailureResult.
 */
package unnamed;

/**
 * Suspended work that goes on with a result (a value or a FailureResult).
 */
public interface ResumableCall {
    void resumeWith(Object result);
}
