/*
 * Declares the callback that is told the id of a menu option the user changed.
 */
package unnamed;

/**
 * Told that the user changed an option of a menu (by its id).
 */
public interface OptionListener {
    void onOptionChanged(int option);
}
