/*
 * Tracks whether a menu is open: it starts closed, and each button click flips the state.
 */
package unnamed;

/**
 * A menu opened by its button: the button opens or closes it.
 */
public class MenuController {
    public boolean open;

    public void onButtonClick() {
        open = !open;
    }
}
