/*
 * Keeps the dialog that the server's answer goes back to, in an untyped field that can be
 * replaced, so callers cast it.
 */
package unnamed;

/**
 * What waits for the server's answer to a request made from a dialog: the dialog (a LoginDialog
 * for the user's name, TaggedHolder's onPay).
 */
public class ResponseHolder {
    public Object dialog;

    public ResponseHolder(Object dialog) {
        this.dialog = dialog;
    }
}
