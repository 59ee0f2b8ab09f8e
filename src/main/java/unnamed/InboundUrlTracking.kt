/*
 * Asks the shared feature registry on every call and caches nothing.
 */
package unnamed

/**
 * Whether the link the app was opened with is kept ("inbound_url_tracking" feature).
 */
object InboundUrlTracking {
    fun isEnabled(): Boolean {
        return FeatureRegistry.INSTANCE.isEnabled("inbound_url_tracking")
    }
}
