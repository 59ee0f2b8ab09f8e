/*
 * Immutable button data for NotificationBuilder. The builder turns icon into a platform Icon from
 * this app's resources, so icon must be a drawable resource id of the app.
 */
package unnamed;

import android.app.PendingIntent;

/**
 * A button of a notification: its icon (a drawable), its title and what it sends when pressed;
 * without an intent the button shows but does nothing.
 */
public final class NotificationAction {
    public final int icon;
    public final CharSequence title;
    public final PendingIntent intent;

    public NotificationAction(int icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }
}
