/*
 * Holds the store menu's current display mode, set by setMode.
 */
package unnamed;

/**
 * The store's menu: the mode it shows (3: the purchases to restore).
 */
public class BillingMenu {
    public int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }
}
