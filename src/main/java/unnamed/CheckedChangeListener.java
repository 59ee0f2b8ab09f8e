/*
 * Passes a press on the "all" box to ContainerClickListener.pickAll.
 */
package unnamed;

import android.widget.CompoundButton;

/**
 * Kind 6: the transfer screen's "all" box, pressed by the user: every row still waiting is picked
 * or unpicked with it.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SyncFragment fragment;
    public final byte kind;

    public CheckedChangeListener(SyncFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // the screen sets the box itself as rows are picked: only a press picks all
        if (button.isPressed()) {
            // The box's new state decides between picking and unpicking all.
            ContainerClickListener.pickAll(fragment, checked);
        }
    }
}
