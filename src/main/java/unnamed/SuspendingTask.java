/*
 * A body that is run again with its frame on every resume.
 */
package unnamed;

/**
 * A suspending body; it runs again with its frame each time the frame resumes.
 */
public interface SuspendingTask {
    Object execute(ContinuationBase frame);
}
