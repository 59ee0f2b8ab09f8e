/*
 * One shared node, reached from Java as instance, answers true to isEmpty for any empty tree.
 */
package unnamed

/**
 * The empty tree (and every empty subtree).
 */
class EmptyTreeNode private constructor() : SortedMapNode() {
    override fun isEmpty(): Boolean = true

    companion object {
        @JvmField
        val instance = EmptyTreeNode()
    }
}
