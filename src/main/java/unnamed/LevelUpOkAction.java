/*
 * A touch listener that closes the given popup on release.
 */
package unnamed;

import android.view.View;

/**
 * Kind 24: the level warning popup's continue: the user goes on with the level.
 */
public final class LevelUpOkAction implements TouchListener {
    public final PopupDialog popup;
    public final byte kind;

    public LevelUpOkAction(PopupDialog popup, byte kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onRelease(View view) {
        // Release closes the popup with false, whatever kind holds.
        popup.close(false);
    }
}
