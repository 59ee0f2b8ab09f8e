/*
 * A non-empty node of a sorted-map tree holding a key, a value and two subtrees.
 */
package unnamed

/**
 * A node that holds a key and its value; a missing subtree is the empty tree.
 */
abstract class ValueTreeNode(
    @JvmField val key: Any?,
    @JvmField val value: Any?,
    left: SortedMapNode?,
    right: SortedMapNode?
) : SortedMapNode() {
    /**
     * A null child becomes the shared empty node, so neither child is ever null.
     */
    @JvmField
    var left: SortedMapNode = left ?: EmptyTreeNode.instance
    @JvmField
    val right: SortedMapNode = right ?: EmptyTreeNode.instance

    abstract fun isRed(): Boolean

    override fun isEmpty(): Boolean = false

    /**
     * Hangs `node` (the keys before this one) on as the left subtree.
     */
    fun link(node: SortedMapNode) {
        // Only the left side can be replaced; right is fixed at construction.
        left = node
    }
}
