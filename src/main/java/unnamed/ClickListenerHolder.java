package unnamed;

import android.view.View;

/**
 * Acts when a pressed view is released; kind picks what it acts on. Kind 25: the offer dialog's
 * close button stops the countdown and closes the dialog.
 */
public final class ClickListenerHolder implements TouchListener {
    public Object target;
    public final byte kind;

    public ClickListenerHolder(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onRelease(View view) {
        switch (kind) {
            case 25: {
                ChallengeDialogHandler handler = (ChallengeDialogHandler) target;
                handler.reset();
                handler.dialog.dismiss();
                break;
            }
        }
    }
}
