package unnamed

/**
 * A map sorted by the comparator, held as a red-black tree from its root.
 */
class SortedTreeMap(@JvmField val root: SortedMapNode, @JvmField val comparator: Comparator<Any?>)
