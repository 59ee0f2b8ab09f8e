/*
 * A single callback for when its subject is detached.
 */
package unnamed

/**
 * Told that what it listens to was detached.
 */
interface DetachListener {
    fun onDetached()
}
