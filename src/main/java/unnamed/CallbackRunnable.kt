/*
 * Carries either a failure or a response to a NetworkCallback and delivers it when run. The error
 * constructor always sets kind to 0, so only the response constructor can choose the completion
 * path.
 */
package unnamed

/**
 * Hands a call's outcome to its callback on the callback executor (KeyClickAction's network
 * role): the failure, or (kind 10) the response. The call is the one the source wraps.
 */
class CallbackRunnable : Runnable {
    val source: KeyClickAction
    val callback: NetworkCallback?
    val error: Throwable?
    val response: Response?
    val kind: Byte

    constructor(source: KeyClickAction, callback: NetworkCallback?, error: Throwable) {
        this.source = source
        this.callback = callback
        this.error = error
        this.response = null
        this.kind = 0
    }

    constructor(source: KeyClickAction, callback: NetworkCallback?, response: Response, kind: Byte) {
        this.source = source
        this.callback = callback
        this.error = null
        this.response = response
        this.kind = kind
    }

    override fun run() {
        // When secondary is not a Call, this yields null, and null is passed on as the call.
        val call = source.secondary as? Call
        // Only kind 10 reaches onComplete with the response; every other kind goes to onFailure
        // with error. With no callback, nothing runs.
        if (kind.toInt() == 10) {
            callback?.onComplete(call, response)
        } else {
            callback?.onFailure(call, error)
        }
    }
}
