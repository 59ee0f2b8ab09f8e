/*
 * Each change copies the nodes along the search path and rebuilds their children on the way back
 * up. fixUp runs at every level, using rotations and color flips so that red links lean left and
 * no two reds follow each other. remove and removeMin first push red down the path with
 * moveRedLeft or moveRedRight, so the node finally taken out is red. A node is never changed in
 * place; every helper returns a new one.
 */
package unnamed;

import java.util.Comparator;

/**
 * An entry of an immutable left-leaning red-black tree (SortedNode); a new node is red. Its
 * empty children are the tree's empty node, which a removal gives back.
 */
public final class SortedValueNode implements SortedNode {
    public static final int RED = 0;
    public static final int BLACK = 1;

    public final Object key;
    public final Object value;
    public final SortedNode left;
    public final SortedNode right;
    public final int color;

    public SortedValueNode(Object key, Object value, SortedNode left, SortedNode right) {
        this(key, value, RED, left, right);
    }

    public SortedValueNode(Object key, Object value, int color, SortedNode left, SortedNode right) {
        this.key = key;
        this.value = value;
        this.color = color;
        this.left = left;
        this.right = right;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public SortedNode getLeft() {
        return left;
    }

    @Override
    public SortedNode getRight() {
        return right;
    }

    @Override
    public boolean isRed() {
        return color == RED;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public SortedNode getMin() {
        // Follows left children to the last value node. For example, a root 5 whose left child 3
        // has an empty left gives 3.
        return left.isEmpty() ? this : left.getMin();
    }

    @Override
    public SortedNode getMax() {
        return right.isEmpty() ? this : right.getMax();
    }

    @Override
    public int size() {
        // Visits every node, so each call costs time in proportion to the subtree's size. For
        // example, two entries on the left and none on the right give 2 + 1 + 0 = 3.
        return left.size() + 1 + right.size();
    }

    @Override
    public void traverse(NodeVisitor visitor) {
        left.traverse(visitor);
        visitor.visit(key, value);
        right.traverse(visitor);
    }

    @Override
    public SortedNode copy(int newColor, SortedNode newLeft, SortedNode newRight) {
        return new SortedValueNode(key, value, newColor, newLeft == null ? left : newLeft, newRight == null ? right : newRight);
    }

    /**
     * Keeps the color. A null argument keeps this node's own key, value or child, so a null
     * newValue given to insert leaves the existing value in place.
     */
    public SortedValueNode copy(Object newKey, Object newValue, SortedNode newLeft, SortedNode newRight) {
        return new SortedValueNode(newKey == null ? key : newKey, newValue == null ? value : newValue, color,
                newLeft == null ? left : newLeft, newRight == null ? right : newRight);
    }

    @Override
    public SortedNode insert(Object newKey, Object newValue, Comparator comparator) {
        // An equal key replaces both the key and the value at this node. Other keys descend left
        // or right, and fixUp rebalances the copied path on the way back.
        int compared = comparator.compare(newKey, key);
        SortedValueNode node;
        if (compared < 0) {
            node = copy(null, null, left.insert(newKey, newValue, comparator), null);
        } else if (compared == 0) {
            node = copy(newKey, newValue, null, null);
        } else {
            node = copy(null, null, null, right.insert(newKey, newValue, comparator));
        }
        return node.fixUp();
    }

    @Override
    public SortedNode remove(Object oldKey, Comparator comparator) {
        SortedValueNode node = this;
        if (comparator.compare(oldKey, node.key) < 0) {
            // Before going left, makes sure the left child or its left child is red, so the
            // deletion below never takes out a black node.
            if (!node.left.isEmpty() && !node.left.isRed() && !node.left.getLeft().isRed()) {
                node = node.moveRedLeft();
            }
            node = node.copy(null, null, node.left.remove(oldKey, comparator), null);
        } else {
            // Rotating a red left link to the right lets a match be handled on the right side.
            if (node.left.isRed()) {
                node = node.rotateRight();
            }
            if (!node.right.isEmpty() && !node.right.isRed() && !node.right.getLeft().isRed()) {
                node = node.moveRedRight();
            }
            if (comparator.compare(oldKey, node.key) == 0) {
                if (node.right.isEmpty()) {
                    return node.right;
                }
                SortedNode smallest = node.right.getMin();
                // The successor, the smallest key on the right, takes over this node's key and
                // value, and its own node is removed from the right subtree.
                node = node.copy(smallest.getKey(), smallest.getValue(), null, ((SortedValueNode) node.right).removeMin());
            }
            node = node.copy(null, null, null, node.right.remove(oldKey, comparator));
        }
        return node.fixUp();
    }

    public SortedNode removeMin() {
        // This node is the smallest, and returning its empty left child removes it.
        if (left.isEmpty()) {
            return left;
        }
        SortedValueNode node = this;
        if (!node.left.isRed() && !node.left.getLeft().isRed()) {
            node = node.moveRedLeft();
        }
        node = node.copy(null, null, ((SortedValueNode) node.left).removeMin(), null);
        return node.fixUp();
    }

    /**
     * Flips colors to borrow red from the parent. If the right child's left child is red, two
     * rotations move that red to the left side, and a second flip restores the colors.
     */
    public SortedValueNode moveRedLeft() {
        SortedValueNode node = colorFlip();
        if (node.right.getLeft().isRed()) {
            node = node.copy(null, null, null, ((SortedValueNode) node.right).rotateRight());
            node = node.rotateLeft();
            node = node.colorFlip();
        }
        return node;
    }

    public SortedValueNode moveRedRight() {
        SortedValueNode node = colorFlip();
        if (node.left.getLeft().isRed()) {
            node = node.rotateRight();
            node = node.colorFlip();
        }
        return node;
    }

    /**
     * Applies three fixes in order. Inserting 1, then 2: the red right child rotates left, so 2
     * sits on top with a red 1. Inserting 3 then leaves red children on both sides, and the flip
     * turns them black while 2 changes color.
     */
    public SortedValueNode fixUp() {
        SortedValueNode node = this;
        if (node.right.isRed() && !node.left.isRed()) {
            node = node.rotateLeft();
        }
        if (node.left.isRed() && node.left.getLeft().isRed()) {
            node = node.rotateRight();
        }
        if (node.left.isRed() && node.right.isRed()) {
            node = node.colorFlip();
        }
        return node;
    }

    public SortedValueNode rotateLeft() {
        // The right child rises and takes this node's color. This node becomes its red left child
        // and takes over the right child's old left subtree.
        SortedNode newLeft = copy(RED, null, right.getLeft());
        return (SortedValueNode) right.copy(color, newLeft, null);
    }

    public SortedValueNode rotateRight() {
        // The mirror of rotateLeft: the left child rises, and this node becomes its red right
        // child.
        SortedNode newRight = copy(RED, left.getRight(), null);
        return (SortedValueNode) left.copy(color, null, newRight);
    }

    public SortedValueNode colorFlip() {
        SortedNode newLeft = left.copy(left.isRed() ? BLACK : RED, null, null);
        SortedNode newRight = right.copy(right.isRed() ? BLACK : RED, null, null);
        return (SortedValueNode) copy(isRed() ? BLACK : RED, newLeft, newRight);
    }
}
