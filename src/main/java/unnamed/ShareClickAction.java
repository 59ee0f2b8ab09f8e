/*
 * On release, the popup is always closed first; then, for kind 22 only, a chooser opens to share
 * plain text.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norvotix.indonesian.R;

/**
 * A popup's button. Kind 22: share that the day's challenge is done (the apps that share text
 * are offered). Kind 27: the OK of the referral popup. Both close the popup.
 */
public final class ShareClickAction implements TouchListener {
    public final PopupDialog popup;
    public final byte kind;

    public ShareClickAction(PopupDialog popup, byte kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onRelease(View view) {
        popup.close(false);
        if (kind == 22) {
            // The popup's context is used both to load the share text and to start the chooser.
            Context context = (Context) popup.context;
            Intent share = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.challenge_completed_share_text));
            // With a null title the chooser uses the system's default heading, and it lists every
            // app that accepts text/plain.
            context.startActivity(Intent.createChooser(share, null));
        }
    }
}
