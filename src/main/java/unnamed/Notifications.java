/*
 * Posts the app's own notifications and makes the intents that open the app from them. show checks
 * that notifications are allowed and registers a channel whose id is the tag. It then builds the
 * notification, attaches the given intent and posts it. createIntent builds such an intent for
 * SplashActivity.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.norvotix.activities.SplashActivity;
import com.norvotix.indonesian.R;

/**
 * The app's own notifications (the end of the free trial, ...): each on the channel named by its
 * tag, opening the app when tapped.
 */
public final class Notifications {
    private Notifications() {
    }

    /**
     * What opens the app from notification tag: the launcher, told the tag ("notification") and
     * the page to show ("page"); requestCode tells apart the intents of one tag.
     */
    public static PendingIntent createIntent(int requestCode, int extraFlags, int page, Context context, String tag) {
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK lets the activity start from outside any task. CLEAR_TOP removes the activities
        // above an existing SplashActivity instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("notification", tag);
        intent.putExtra("page", page);
        // Intents that differ only in extras match the same PendingIntent, so two pages of one tag
        // need different requestCodes. UPDATE_CURRENT replaces the extras of a matching
        // PendingIntent, and extraFlags is combined with these flags.
        return PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE | extraFlags);
    }

    /**
     * Shows notification tag (its title and text resources, 0 for the tag's own) under the name
     * action, which a later one of the same action replaces; nothing while the user does not
     * allow notifications.
     */
    public static void show(Context context, String tag, int titleRes, int textRes, String action, PendingIntent intent) {
        NotificationHelper helper = new NotificationHelper(context);
        if (!helper.manager.areNotificationsEnabled()) {
            return;
        }
        // A zero resource falls back by tag. For TRIAL_END_NOTIFICATION, a title of 0 picks
        // trial_end_notification_title. For any other tag, a zero title or text becomes app_name.
        boolean trialEnd = "TRIAL_END_NOTIFICATION".equals(tag);
        int title = titleRes != 0 ? titleRes : trialEnd ? R.string.trial_end_notification_title : R.string.app_name;
        int text = textRes != 0 ? textRes : trialEnd ? R.string.trial_end_notification_text : R.string.app_name;
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Registering the channel on every call makes sure it exists before posting; registering
        // an existing id again leaves its importance unchanged.
        manager.createNotificationChannel(new NotificationChannel(tag, context.getString(title), NotificationManager.IMPORTANCE_DEFAULT));
        NotificationBuilder builder = new NotificationBuilder(context, tag, null, null);
        builder.contentTitle = context.getString(title);
        builder.contentText = context.getString(text);
        builder.setAutoCancel(true);
        android.app.Notification notification = builder.build();
        // The builder has no content intent field, so the tap target is set on the built
        // Notification before it is posted.
        notification.contentIntent = intent;
        // The tag action with id 0 identifies the notification, so posting again with the same
        // action replaces the earlier one.
        helper.manager.notify(action, 0, notification);
    }
}
