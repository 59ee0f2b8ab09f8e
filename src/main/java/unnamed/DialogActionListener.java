/*
 * Receives an integer action code from a screen's dialog or menu.
 */
package unnamed;

/**
 * Told the action a screen's dialog or menu asks for, by code.
 */
public interface DialogActionListener {
    void onDialogAction(int action);
}
