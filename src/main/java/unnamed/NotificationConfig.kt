/*
 * Mutable holder of everything a notification is made from. MultiTaskHandler kind 10 reads it
 * field by field when it fills a platform builder. Defaults include an empty actions list,
 * showWhen and allowSystemActions on, and priority, color and visibility at 0.
 */
package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.graphics.drawable.IconCompat

/**
 * What a notification is built from (MultiTaskHandler kind 10 copies it onto a platform
 * Notification.Builder). The base notification starts with the current time as its `when`.
 */
class NotificationConfig(@JvmField val context: Context, @JvmField var channelId: String?) {
    @JvmField
    val notification: Notification = Notification()
    @JvmField
    val actions: ArrayList<NotificationActionConfig> = ArrayList()
    // Actions kept out of the notification's view (the car extensions list them).
    @JvmField
    val invisibleActions: ArrayList<NotificationActionConfig> = ArrayList()
    @JvmField
    var people: ArrayList<String>? = ArrayList()
    // Entries the platform builder takes no part of; they must stay empty.
    @JvmField
    val extraEntries: ArrayList<Any?> = ArrayList()
    @JvmField
    var contentTitle: CharSequence? = null
    @JvmField
    var contentText: CharSequence? = null
    @JvmField
    var subText: CharSequence? = null
    @JvmField
    var contentIntent: PendingIntent? = null
    @JvmField
    var largeIcon: IconCompat? = null
    @JvmField
    var number: Int = 0
    @JvmField
    var priority: Int = 0
    @JvmField
    var showWhen: Boolean = true
    @JvmField
    var localOnly: Boolean = false
    @JvmField
    var color: Int = 0
    @JvmField
    var visibility: Int = 0
    @JvmField
    var colorized: Boolean = false
    // Whether colorized was set at all; only then is it passed on.
    @JvmField
    var colorizedSet: Boolean = false
    @JvmField
    var allowSystemActions: Boolean = true
    @JvmField
    var silent: Boolean = false
    @JvmField
    var extras: Bundle? = null
    @JvmField
    var contentView: RemoteViews? = null
    @JvmField
    var bigContentView: RemoteViews? = null

    init {
        // The time is stamped at construction, so the time shown is when this config was created,
        // not when the notification is posted.
        notification.`when` = System.currentTimeMillis()
    }
}
