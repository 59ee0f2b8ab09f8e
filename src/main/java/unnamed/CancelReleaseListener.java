/*
 * On release, dispatches on kind to close the popup held in target.
 */
package unnamed;

import android.view.View;

/**
 * A cancel button of a popup; kind 20 closes the popup.
 */
public final class CancelReleaseListener implements TouchListener {
    public final Object target;
    public final byte kind;

    public CancelReleaseListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onRelease(View view) {
        // For kind 20, target must be a PopupDialog. Any other kind throws IllegalStateException,
        // so a listener built with an unknown kind fails on its first release instead of doing
        // nothing.
        switch (kind) {
            case 20:
                ((PopupDialog) target).close(false);
                return;
            default:
                throw new IllegalStateException("no cancel action of kind " + kind);
        }
    }
}
