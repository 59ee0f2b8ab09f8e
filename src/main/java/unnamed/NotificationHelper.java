/*
 * Wraps a NotificationManagerCompat made from the given context; Notifications reads it to check
 * whether the user allows notifications.
 */
package unnamed;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * The app's notifications (manager says whether the user allows them).
 */
public final class NotificationHelper {
    public final NotificationManagerCompat manager;

    public NotificationHelper(Context context) {
        this.manager = NotificationManagerCompat.from(context);
    }
}
