/*
 * A value tree node whose isRed always answers true; everything else comes from ValueTreeNode.
 */
package unnamed

/**
 * A red node.
 */
class FlaggedTreeNode(key: Any?, value: Any?, left: SortedMapNode?, right: SortedMapNode?) :
    ValueTreeNode(key, value, left, right) {
    override fun isRed(): Boolean = true
}
