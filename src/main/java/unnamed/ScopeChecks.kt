/*
 * Turns a null scope into an IllegalStateException and returns the non-null scope, so callers can
 * chain on the result.
 */
package unnamed

/**
 * Checks of the script runtime's state.
 */
object ScopeChecks {
    /**
     * The runtime must have its root scope before it runs anything.
     */
    @JvmStatic
    fun requireScope(scope: RuntimeScope?): RuntimeScope {
        return scope ?: throw IllegalStateException("The runtime has no root scope")
    }
}
