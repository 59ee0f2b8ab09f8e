/*
 * Runs a rating dialog button: it closes the dialog and, for kind 1, opens the store page of the
 * running package.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * A button of the rating dialog (kind 0 cancel, 1 ok): both close it; ok opens the app's page in
 * the store.
 */
public final class ButtonActionDispatcher implements Runnable {
    public final RatingDialog dialog;
    public final byte kind;

    public ButtonActionDispatcher(RatingDialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The context is read before close runs; with no dialog it stays null and no store page
        // opens.
        Context context = dialog.dialog != null ? dialog.dialog.getContext() : null;
        dialog.close(false);
        if (kind == 1 && context != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            // Lets startActivity work from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // A missing app for the market link is logged rather than thrown.
                AppUtils.logException(e);
            }
        }
    }
}
