/*
 * Empty and value nodes share this interface, so a value node can call its children without null
 * checks. insert and remove take the comparator on each call and return the root of a new subtree.
 * The caller must keep that root in place of this node.
 */
package unnamed;

import java.util.Comparator;

/**
 * A node of an immutable left-leaning red-black tree of sorted entries: an empty node or a
 * value node (SortedValueNode). Changes give a new tree and leave this one as it is.
 */
public interface SortedNode {
    Object getKey();

    Object getValue();

    SortedNode getLeft();

    SortedNode getRight();

    SortedNode insert(Object key, Object value, Comparator comparator);

    SortedNode remove(Object key, Comparator comparator);

    /**
     * This node in color (0 red, 1 black) with the children given (null keeps one).
     */
    SortedNode copy(int color, SortedNode left, SortedNode right);

    boolean isRed();

    boolean isEmpty();

    SortedNode getMin();

    SortedNode getMax();

    int size();

    void traverse(NodeVisitor visitor);
}
