/*
 * Callback telling its holder that paused work may go on.
 */
package unnamed;

/**
 * Told that what was paused may go on.
 */
public interface ResumeCallback {
    void onResumeRequested();
}
