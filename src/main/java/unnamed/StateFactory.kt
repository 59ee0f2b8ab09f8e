/*
 * Each create call returns a new AtomicReference that holds initial, and initial may be null.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * Makes the cell of a state, shared between threads, holding initial until a value is set.
 */
object StateFactory {
    fun create(initial: Any?): AtomicReference<Any?> {
        return AtomicReference(initial)
    }
}
