/*
 * Looks the flag up in the shared feature registry on every call and caches nothing.
 */
package unnamed

/**
 * Whether the link the app was opened with may be read back ("inbound_url" feature).
 */
object InboundUrlFlag {
    fun isEnabled(): Boolean {
        return FeatureRegistry.INSTANCE.isEnabled("inbound_url")
    }
}
