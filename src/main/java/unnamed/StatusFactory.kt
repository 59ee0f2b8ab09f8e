/*
 * Maps a sign-in error message to a Status. The code is the text before the first colon, trimmed,
 * or the whole trimmed message when there is no colon.
 */
package unnamed

import com.google.android.gms.common.api.Status

/**
 * Statuses of the sign-in service's error messages ("ERROR_CODE" or "ERROR_CODE : details").
 */
object StatusFactory {
    /**
     * A message whose code is known gets that code's number; any other is an internal error
     * (17499). The message is kept as the status message.
     */
    @JvmStatic
    fun fromMessage(message: String): Status {
        val code = message.substringBefore(":").trim()
        val codes = ErrorCodes.codes
        for (i in 0 until codes.size()) {
            // A table value matches either as it stands or with an ERROR_ prefix, so
            // "USER_DISABLED : x" matches ERROR_USER_DISABLED; the first match in table order
            // wins.
            if (codes.valueAt(i) == code || codes.valueAt(i) == "ERROR_$code") {
                return Status(codes.keyAt(i), message)
            }
        }
        return Status(17499, message)
    }
}
