/*
 * Routes a view's click to the listener stored for its kind. Only kind 21 is handled; any other
 * kind throws on the first click.
 */
package unnamed;

import android.view.View;

/**
 * Holds the action of a touch listener; kind picks the role. 21: a key of the daily challenge's
 * keyboard, whose listener (a ViewActionHandler) takes the key's tap.
 */
public final class ClickHolder {
    public final byte kind;
    public Object listener;

    public ClickHolder(byte kind) {
        this.kind = kind;
    }

    public final boolean onClick(View view) {
        switch (kind) {
            case 21:
                // A missing listener counts as not handled and returns false.
                return listener != null && ((ViewActionHandler) listener).onAction(view);
            default:
                // Other kinds throw, so a holder must be made with 21 before it can be clicked.
                throw new IllegalStateException("no click of kind " + kind);
        }
    }
}
