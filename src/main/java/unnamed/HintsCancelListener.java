/*
 * Handles the hints dialog being cancelled by dropping the holder's reference to it and resetting
 * its mode; the kind byte picks the action.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Kind 0: the hints dialog (ItemHolder) was cancelled (back pressed): nothing shows any more.
 */
public final class HintsCancelListener implements DialogInterface.OnCancelListener {
    public final ItemHolder holder;
    public final byte kind;

    public HintsCancelListener(ItemHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        switch (kind) {
            case 0:
            default:
                // Kind 0 and any unknown kind fall through to here, so every cancel clears the
                // dialog and sets mode 0.
                holder.dialog = null;
                holder.mode = 0;
                break;
        }
    }
}
