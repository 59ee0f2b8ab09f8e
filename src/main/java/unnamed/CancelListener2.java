/*
 * Dispatches a dialog's cancel on kind, casting target to the type that kind expects.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Acts when a dialog is cancelled; kind picks what it acts on. Kind 4: the offer dialog's
 * countdown stops.
 */
public final class CancelListener2 implements DialogInterface.OnCancelListener {
    public Object target;
    public final byte kind;

    public CancelListener2(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only kind 4 acts: it resets a ChallengeDialogHandler target, which stops and clears its
        // countdown. Any other kind does nothing on cancel.
        switch (kind) {
            case 4:
                ((ChallengeDialogHandler) target).reset();
                break;
        }
    }
}
