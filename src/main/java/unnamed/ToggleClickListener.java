/*
 * onClick toggles the held button for any kind; toggle changes the checked state and so notifies
 * the button's checked-change listener.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Kind 9: a tap on a row ticks or unticks its check box.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final CompoundButton checkBox;
    public final byte kind;

    public ToggleClickListener(CompoundButton checkBox, byte kind) {
        this.checkBox = checkBox;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        checkBox.toggle();
    }
}
