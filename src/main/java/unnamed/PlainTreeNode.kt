/*
 * Differs from ValueTreeNode only in answering false to isRed.
 */
package unnamed

/**
 * A black node.
 */
class PlainTreeNode(key: Any?, value: Any?, left: SortedMapNode?, right: SortedMapNode?) :
    ValueTreeNode(key, value, left, right) {
    override fun isRed(): Boolean = false
}
