/*
 * Holds a base and optional new edges. build returns the base unchanged until setInsets is called,
 * and otherwise builds a new SystemInsets through replaceSystemWindowInsets.
 */
package unnamed

/**
 * Makes insets like base with other system window edges (before API 30).
 */
open class InsetsBuilder(@JvmField protected val base: SystemInsets) {
    @JvmField
    protected var values: InsetValues? = null

    fun setInsets(values: InsetValues) {
        this.values = values
    }

    open fun build(): SystemInsets {
        val edges = values ?: return base
        // toWindowInsets must not give null here, or !! throws NullPointerException.
        return SystemInsets(base.toWindowInsets()!!.replaceSystemWindowInsets(edges.left, edges.top, edges.right, edges.bottom))
    }
}
