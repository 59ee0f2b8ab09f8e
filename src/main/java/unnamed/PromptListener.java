/*
 * A single callback with no arguments.
 */
package unnamed;

/**
 * Told that the notifications prompt was shown.
 */
public interface PromptListener {
    void onNotificationsPrompt();
}
