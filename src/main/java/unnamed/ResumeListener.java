/*
 * Callback called when a screen has resumed.
 */
package unnamed;

/**
 * Told that a screen came back.
 */
public interface ResumeListener {
    void onResumed();
}
