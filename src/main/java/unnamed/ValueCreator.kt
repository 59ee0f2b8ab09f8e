/*
 * A factory whose one method returns a non-null value on each call.
 */
package unnamed

/**
 * Makes a value each time it is asked.
 */
interface ValueCreator {
    fun create(): Any
}
