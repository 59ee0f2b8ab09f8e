/*
 * Release action for two popups, chosen by kind. Both close the popup; only kind 23 first writes a
 * trial end time.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A popup's button. Kind 23: claim the gift, three days of premium for free (the trial runs from
 * now). Kind 21: close the challenge done popup for later.
 */
public final class ClaimClickAction implements TouchListener {
    /**
     * 3 × 86,400,000 ms = 259,200,000 ms, three days.
     */
    public static final long GIFT_MILLIS = 3 * 86400000L;

    public final PopupDialog popup;
    public final byte kind;

    public ClaimClickAction(PopupDialog popup, byte kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onRelease(View view) {
        // The trial end is counted from the current time at the tap, not from any earlier trial.
        if (kind == 23) {
            AppPreferences.setTrialTime((Context) popup.context, AppUtils.currentTimeMillis() + GIFT_MILLIS);
        }
        popup.close(false);
    }
}
