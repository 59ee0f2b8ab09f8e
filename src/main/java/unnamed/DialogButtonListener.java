/*
 * One click handler that covers several unrelated buttons. The constructor sets first, second and
 * kind, and onClick switches on the kind to cast them and act.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.norvotix.indonesian.R;

/**
 * Kind 3: a locked dashboard subtopic (first is its DashboardBuilder, second its SubtopicData)
 * answers a tap with a dialog that says it opens with premium.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final byte kind;

    /**
     * Kind 0 and 1: the yes and no buttons of the notification question (first is its
     * NotificationEnableDialog).
     */
    public DialogButtonListener(Object first, byte kind) {
        // The one-argument form leaves second null. Only kinds that read first alone may use it.
        this(first, null, kind);
    }

    public DialogButtonListener(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0, 1, 8 and 16 takes the locked-subtopic path, so second must then
        // be a SubtopicData.
        switch (kind) {
            case 0:
                ((NotificationEnableDialog) first).openSettings();
                return;
            case 1:
                ((NotificationEnableDialog) first).decline();
                return;
            case 8: {
                // The dismiss of an in-app message (first its display, second the activity it
                // shows in): told as a click, then the message is gone.
                NetworkRequestInterceptor display = (NetworkRequestInterceptor) first;
                // Callbacks may already be null. The dismiss is then not reported, but the message
                // is still unbound.
                if (display.callbacks != null) {
                    display.callbacks.dismiss(DismissType.CLICK);
                }
                display.unbind((android.app.Activity) second);
                // Both fields are cleared after unbinding. A repeated click finds callbacks null
                // and does not report a second dismiss.
                display.currentMessage = null;
                display.callbacks = null;
                return;
            }
            case 16: {
                // The info button of a topic of the review's level list (second its
                // LevelTopicHolder): the topic and how many items it holds.
                LevelTopicHolder topic = (LevelTopicHolder) second;
                // Title and message are copied from the holder's text views at click time, so they
                // show whatever the row currently displays.
                new AlertDialog.Builder(view.getContext())
                        .setTitle(topic.titleTxt.getText())
                        .setMessage(topic.countTxt.getText())
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                return;
            }
            case 3:
            // The OK button has no listener, so it only closes the dialog.
            default:
                SubtopicData subtopic = (SubtopicData) second;
                new AlertDialog.Builder(view.getContext())
                        .setTitle(subtopic.text)
                        .setMessage(R.string.dashboard_locked_message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                return;
        }
    }
}
