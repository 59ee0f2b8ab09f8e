/*
 * Only requests with a non-empty ID token are kept: they are appended to sent under its lock, and
 * the callback gets true. Any other request never reaches sent, and its callback gets the error
 * Status instead.
 */
package unnamed

import com.google.android.gms.common.api.Status

/**
 * Sends calls to the sign-in service. No such service is reached here: the calls are kept in
 * order (sent); one without an ID token fails as the service would (17014, sign in again).
 */
class RequestDispatcher {
    @JvmField
    val sent = ArrayList<TokenRequest>()

    fun dispatch(request: TokenRequest, callback: ResultCallback?) {
        if (request.idToken.isNullOrEmpty()) {
            callback?.onError(Status(17014, "ERROR_REQUIRES_RECENT_LOGIN"))
            return
        }
        synchronized(sent) {
            sent.add(request)
        }
        callback?.onResult(true)
    }
}
