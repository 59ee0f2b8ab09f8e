/*
 * Writes the level-warning preference whenever the box changes.
 */
package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

/**
 * Kind 2: the level warning popup's "do not show again": ticked, the warning is not shown again.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final PopupDialog popup;
    public final byte kind;

    public CheckedChangeHandler(PopupDialog popup, byte kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // The preference holds the opposite of the box: ticked stores false, so the warning is no
        // longer shown.
        AppPreferences.setLevelWarningShow((Context) popup.context, !checked);
    }
}
