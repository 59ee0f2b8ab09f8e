/*
 * Three levels of resetting a dialog's showing state.
 */
package unnamed;

/**
 * Asked to forget that its dialog is showing: disable (quietly), disableAndNotify (telling the
 * app), or reset (and dropping what the dialog kept).
 */
public interface DialogResetListener {
    void disable();

    void disableAndNotify();

    void reset();
}
