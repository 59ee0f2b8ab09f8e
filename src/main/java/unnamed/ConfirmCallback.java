/*
 * Reacts to the answer of a dialog about missing speech recognition. A yes sends the user to the
 * store listing of the package in SPEECH_APP. A no may finish the hosting activity.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The answer to "speech recognition unavailable": confirming opens the store page of Google's
 * speech recognition app so that it can be installed; cancelling closes the screen when
 * closeOnCancel is set.
 */
public final class ConfirmCallback implements ConfirmListener {
    public static final String SPEECH_APP = "com.google.android.googlequicksearchbox";

    public final Context context;
    public final boolean closeOnCancel;

    public ConfirmCallback(Context context, boolean closeOnCancel) {
        this.context = context;
        this.closeOnCancel = closeOnCancel;
    }

    @Override
    public final void onConfirmed(boolean confirmed) {
        if (!confirmed) {
            // Only an Activity can be finished, so with closeOnCancel set but an application or
            // service context, cancelling does nothing.
            if (closeOnCancel && context instanceof Activity) {
                ((Activity) context).finish();
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + SPEECH_APP));
        // NEW_TASK lets the listing open even when context is not an Activity, which Android
        // otherwise refuses.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The market: scheme needs an installed store app to handle it. When none does,
        // startActivity throws ActivityNotFoundException and the web listing for the same id is
        // opened instead.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Without a store app the page opens in the browser.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + SPEECH_APP)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
