/*
 * Mutable button description for NotificationConfig. Each instance gets its own extras Bundle,
 * icon starts as null until it is set, and showsUserInterface starts as true.
 */
package unnamed

import android.app.PendingIntent
import android.os.Bundle
import androidx.core.graphics.drawable.IconCompat

/**
 * One button of a notification: its icon (or the icon's resource id, turned into an icon on first
 * use), title, intent and extras.
 */
class NotificationActionConfig(
    @JvmField var iconRes: Int,
    @JvmField val title: CharSequence?,
    @JvmField val actionIntent: PendingIntent?
) {
    @JvmField
    var icon: IconCompat? = null
    @JvmField
    val extras: Bundle = Bundle()
    @JvmField
    var showsUserInterface: Boolean = true
}
