/*
 * Collects notification fields that callers set directly and turns them into a platform
 * Notification in build. build starts from the channel id and the app's launcher icon and copies
 * the plain fields. It then adds the optional parts only when they were set: colorization, group,
 * sort key, large icon, actions and a media style. Nothing is kept between builds, so build can be
 * called again after fields change.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Icon;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

/**
 * Builds a notification of a channel from the fields set on it: its texts, priority, visibility,
 * colour, large icon, buttons and style. The small icon is the app's.
 */
public final class NotificationBuilder extends NotificationBuilderBase {
    public final Context context;
    public final String channelId;
    public final String group;
    public final String sortKey;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public CharSequence subText;
    public int priority;
    public int visibility;
    // A silent notification alerts only once, without sound or vibration.
    public boolean silent;
    public int color;
    public boolean colorized;
    // Whether colorized was chosen; otherwise the system decides.
    public boolean colorizedSet;
    public IconCompat largeIcon;
    public boolean autoCancel;
    public final ArrayList<NotificationAction> actions = new ArrayList<>();
    public MediaStyleCompat style;

    /**
     * group and sortKey place it among the app's notifications; null for none.
     */
    public NotificationBuilder(Context context, String channelId, String group, String sortKey) {
        this.context = context;
        this.channelId = channelId;
        this.group = group;
        this.sortKey = sortKey;
    }

    public void setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
    }

    public void addAction(NotificationAction action) {
        actions.add(action);
    }

    public void setStyle(MediaStyleCompat style) {
        this.style = style;
    }

    public Notification build() {
        // An app without an icon reports 0, which cannot serve as a small icon, so the platform's
        // play drawable is used instead.
        int appIcon = context.getApplicationInfo().icon;
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(appIcon != 0 ? appIcon : android.R.drawable.ic_media_play)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSubText(subText)
                .setPriority(priority)
                .setVisibility(visibility)
                .setOnlyAlertOnce(silent)
                .setColor(color)
                .setAutoCancel(autoCancel);
        // setOnlyAlertOnce alone still lets the first post make a sound; clearing sound and
        // vibration keeps a silent notification quiet from the start.
        if (silent) {
            builder.setSound(null).setVibrate(null);
        }
        // Without colorizedSet, setColorized is never called, so a default false does not override
        // the system's choice.
        if (colorizedSet) {
            builder.setColorized(colorized);
        }
        if (group != null) {
            builder.setGroup(group);
        }
        if (sortKey != null) {
            builder.setSortKey(sortKey);
        }
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon.toIcon(context));
        }
        for (NotificationAction action : actions) {
            // Actions are added in list order, and that order is what the indices of the compact
            // view refer to.
            builder.addAction(new Notification.Action.Builder(Icon.createWithResource(context, action.icon), action.title, action.intent).build());
        }
        if (style != null) {
            Notification.MediaStyle mediaStyle = new Notification.MediaStyle();
            if (style.compactActions != null) {
                // compactActions holds indices into the actions added above, so reordering actions
                // changes which buttons the compact view shows.
                mediaStyle.setShowActionsInCompactView(style.compactActions);
            }
            builder.setStyle(mediaStyle);
        }
        return builder.build();
    }
}
