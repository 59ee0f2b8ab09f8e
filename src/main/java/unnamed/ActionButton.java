/*
 * A click runs whatever Runnable is stored in action, and does nothing while none is set.
 */
package unnamed;

/**
 * A button whose action is set by its screen (action); handleClick runs it.
 */
public class ActionButton {
    public Runnable action;

    public void handleClick() {
        if (action != null) {
            action.run();
        }
    }
}
