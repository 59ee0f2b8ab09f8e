/*
 * One-method Kotlin interface that types the listener as Any.
 */
package unnamed

/**
 * Registers a listener where its events come from.
 */
interface ListenerSetter {
    fun registerListener(listener: Any)
}
