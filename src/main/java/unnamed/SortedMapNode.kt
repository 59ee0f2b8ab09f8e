/*
 * Subclasses tell an empty node from a keyed one through isEmpty.
 */
package unnamed

/**
 * A node of a sorted map's red-black tree: empty, or a key with its value and two subtrees.
 */
abstract class SortedMapNode {
    abstract fun isEmpty(): Boolean
}
