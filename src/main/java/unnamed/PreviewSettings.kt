/*
 * Process-wide singleton of preview settings. getInstance creates it lazily under a lock, so
 * concurrent first calls share one instance.
 */
package unnamed

/**
 * The tag container preview the app was opened for, if any: mode 2 previews the container
 * previewContainerId with previewToken; mode 1 is no preview.
 */
class PreviewSettings private constructor() {
    /**
     * JvmField exposes plain Java fields; only getInstance is synchronized, not reads or writes of
     * these fields.
     */
    @JvmField
    var mode: Int = 1
    @JvmField
    var previewContainerId: String? = null
    @JvmField
    var previewToken: String? = null

    companion object {
        private var instance: PreviewSettings? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): PreviewSettings {
            // The local copy lets the null check smart-cast, which a mutable property would not
            // allow.
            var current = instance
            if (current == null) {
                current = PreviewSettings()
                instance = current
            }
            return current
        }
    }
}
