/*
 * The private Unset object marks "not computed yet", so a null result is kept as well. If the
 * initializer throws, computed stays Unset and the initializer is kept, so the next read runs it
 * again.
 */
package unnamed

/**
 * A value worked out by `initializer` on first read and kept; the first read is synchronized, so
 * the initializer runs once.
 */
class LazyValue<T>(initializer: () -> T) {
    private var initializer: (() -> T)? = initializer
    @Volatile
    private var computed: Any? = Unset
    private val lock = Any()

    @Suppress("UNCHECKED_CAST")
    val value: T
        get() {
            val current = computed
            if (current !== Unset) {
                return current as T
            }
            synchronized(lock) {
                if (computed === Unset) {
                    computed = initializer!!()
                    // Dropped after use so that anything it captures can be collected.
                    initializer = null
                }
                return computed as T
            }
        }

    private object Unset
}
