/*
 * Contract for sources that take SourceListener registrations to hear of new values.
 */
package unnamed

/**
 * A source of values that tells its listeners (SourceListener) of each new one.
 */
interface ObservableSource {
    fun addListener(listener: SourceListener)
}
