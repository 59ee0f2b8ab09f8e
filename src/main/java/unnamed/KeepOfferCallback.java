/*
 * Callback with one method, invoked when the keep choice is clicked.
 */
package unnamed;

/**
 * The user chose to keep what an offer screen offered them to give up.
 */
public interface KeepOfferCallback {
    void onKeepClicked();
}
