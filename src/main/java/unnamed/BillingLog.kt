/*
 * Writes billing client errors to the Android log as warnings under the tag "BillingClient".
 */
package unnamed

import android.util.Log

/**
 * The billing client's log.
 */
object BillingLog {
    @JvmStatic
    fun reportError(message: String) {
        Log.w("BillingClient", message)
    }
}
