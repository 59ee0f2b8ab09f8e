/*
 * Holds a context and a Dialog built from a layout, with openSettings and decline as the two
 * answers. create must run before show, openSettings or decline, because all three use dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.Window;

/**
 * Asks the user to allow the app's notifications (hands-free listening shows its controls in
 * one): yes opens the app's notification settings, no or cancel closes the question.
 */
public final class NotificationEnableDialog {
    public final Context context;
    public Dialog dialog;

    public NotificationEnableDialog(Context context) {
        this.context = context;
    }

    /**
     * Makes the dialog of layout layoutId in context; cancelable unless flags is 1.
     */
    public void create(int layoutId, Context context, int flags) {
        // The dialog is built with the context passed here, which may differ from the stored
        // context that openSettings starts the activity from.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        // flags 1 makes the dialog non-cancelable; 0, 2 or any other value lets back close it.
        dialog.setCancelable(flags != 1);
    }

    public void show() {
        dialog.show();
    }

    /**
     * Yes: the system's notification settings of the app open.
     */
    public void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        context.startActivity(intent);
        dialog.dismiss();
    }

    /**
     * No (or cancel): the notifications stay off and the question closes.
     */
    public void decline() {
        // The dialog is dismissed only while it is showing, so calling decline on an already
        // closed dialog does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
