/*
 * Single-method interface whose submit takes a nullable list of any items.
 */
package unnamed

/**
 * Takes a new list to show.
 */
interface ListSink {
    fun submit(list: ArrayList<Any>?)
}
