/*
 * Holds a single handler reference for a dialog's work.
 */
package unnamed;

/**
 * Work of a dialog: handler the handler whose listener keeps the dialog.
 */
public final class DialogTask {
    public final Object handler;

    public DialogTask(Object handler) {
        this.handler = handler;
    }
}
