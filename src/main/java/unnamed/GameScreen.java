/*
 * Lets a task ask a game screen to run the step for an event code.
 */
package unnamed;

/**
 * A game screen that runs the step of an event code (TaskRunner2 kind 26 triggers event 16).
 */
public interface GameScreen {
    void triggerEvent(int event);
}
