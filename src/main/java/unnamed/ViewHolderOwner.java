/*
 * Keeps the list host for a row; the host field can be replaced.
 */
package unnamed;

/**
 * Owns a row of a screen's list (ActionRunnable6 tags 7 and 8 put the focus into the row's edit
 * field).
 */
public class ViewHolderOwner {
    public ListHost host;

    public ViewHolderOwner(ListHost host) {
        this.host = host;
    }
}
