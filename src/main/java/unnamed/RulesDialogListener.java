/*
 * Two callbacks without arguments, so the implementer must keep track of which dialog changed.
 */
package unnamed;

/**
 * Told that a dialog of the rules session opened or closed.
 */
public interface RulesDialogListener {
    void onOpened();

    void onClosed();
}
