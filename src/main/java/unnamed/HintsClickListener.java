/*
 * Closes the hints dialog on a tap; every kind, known or not, takes the same branch, so the kind
 * only tells which view was tapped.
 */
package unnamed;

import android.view.View;

/**
 * A tap on the hints dialog (ItemHolder): kind 1 its close button, kind 2 its background; both
 * close it.
 */
public final class HintsClickListener implements View.OnClickListener {
    public final ItemHolder holder;
    public final byte kind;

    public HintsClickListener(ItemHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
            case 2:
            default:
                // The holder's dialog may already be null (the cancel listener clears it), and
                // then a tap does nothing.
                if (holder.dialog != null) {
                    holder.dialog.dismiss();
                }
                break;
        }
    }
}
