/*
 * Maps the sign-in service's numeric status codes to their names. The map is filled once, when the
 * object is first used, and codes.get gives null for a code not listed.
 */
package unnamed

import android.util.SparseArray

/**
 * The sign-in service's error codes by their status numbers.
 */
object ErrorCodes {
    @JvmField
    val codes = SparseArray<String>()

    init {
        codes.put(17004, "ERROR_INVALID_CREDENTIAL")
        codes.put(17008, "ERROR_INVALID_EMAIL")
        codes.put(17009, "ERROR_WRONG_PASSWORD")
        codes.put(17011, "ERROR_USER_NOT_FOUND")
        codes.put(17020, "ERROR_NETWORK_REQUEST_FAILED")
        codes.put(17499, "ERROR_INTERNAL_ERROR")
        codes.put(18002, "ERROR_INVALID_RECAPTCHA_TOKEN")
    }
}
