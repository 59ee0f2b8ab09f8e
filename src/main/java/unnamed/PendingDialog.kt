/*
 * JvmField exposes tagged to Java as a plain field without accessors.
 */
package unnamed

/**
 * A dialog that, once closed, tells the dismiss listener of its TaggedDelegate (tagged).
 */
class PendingDialog : BaseDialog() {
    @JvmField
    var tagged: Any? = null
}
