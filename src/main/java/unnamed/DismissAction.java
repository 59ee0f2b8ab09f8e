/*
 * Forwards a dismissal to next when one is set; run never reads kind, so while next is null a
 * dismissal does nothing.
 */
package unnamed;

/**
 * An action when a dialog is dismissed. Kind 4: the info dialog of the session screen (type 13)
 * was closed: the screen's waiting step goes on.
 */
public final class DismissAction implements Runnable {
    public final byte kind;
    public Runnable next;

    public DismissAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            next.run();
        }
    }
}
