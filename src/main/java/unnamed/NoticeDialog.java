/*
 * Shows a non-cancelable dialog holding only a spinner as soon as it is constructed. Because back
 * cannot close it, the owner must call dismiss on dialog when the work ends.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * A notice that work is under way, shown over an activity until it is dismissed.
 */
public final class NoticeDialog {
    public final Dialog dialog;

    public NoticeDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        dialog.show();
    }
}
