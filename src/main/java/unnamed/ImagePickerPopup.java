/*
 * Keeps the activity it was opened over; dismiss passes its cancel flag straight on to
 * BaseDialog's close.
 */
package unnamed;

import android.app.Activity;

/**
 * The popup that picks a picture for the user's profile (over activity).
 */
public class ImagePickerPopup extends BaseDialog {
    public final Activity activity;

    public ImagePickerPopup(Activity activity) {
        this.activity = activity;
    }

    public void dismiss(boolean cancel) {
        close(cancel);
    }
}
