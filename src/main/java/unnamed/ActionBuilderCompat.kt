/*
 * The call exists only from API 31, so callers must check Build.VERSION.SDK_INT first, as older
 * devices lack the method.
 */
package unnamed

import android.app.Notification

/**
 * Options of a notification action that only Android 12 (API 31) and later know.
 */
object ActionBuilderCompat {
    /**
     * An action of these notifications never asks the user to unlock the device first.
     */
    @JvmStatic
    fun applyApi31Options(builder: Notification.Action.Builder) {
        builder.setAuthenticationRequired(false)
    }
}
