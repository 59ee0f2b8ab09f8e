/*
 * Building the error calls next on the iterator, so it moves one element on and throws
 * NoSuchElementException when none is left.
 */
package unnamed

/**
 * Errors for values a loop did not expect.
 */
object ErrorHelpers {
    /**
     * The error for the element the iterator holds next.
     */
    @JvmStatic
    fun unexpectedElement(iterator: Iterator<*>): Throwable {
        return IllegalStateException("Unexpected element: " + iterator.next())
    }
}
