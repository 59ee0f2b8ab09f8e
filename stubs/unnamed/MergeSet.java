/*
 * Stand-in for the Realtime Database's CompoundWrite, which no registry serves: writes at paths
 * below a node, as a tree.
 */
package unnamed;

import java.util.Map;

public final class MergeSet {
    public static final MergeSet EMPTY = new MergeSet(new KeyTree(null));

    public final KeyTree tree;

    public MergeSet(KeyTree tree) {
        this.tree = tree;
    }

    /**
     * These writes, with the writes of other made at path.
     */
    public MergeSet addAll(NodePath path, MergeSet other) {
        KeyTree result = tree;
        if (other.tree.value != null) {
            result = result.set(path, other.tree.value);
        }
        for (Map.Entry<ChildKey, KeyTree> entry : other.tree.childTrees.entrySet()) {
            MergeSet child = new MergeSet(entry.getValue());
            result = new MergeSet(result).addAll(path.child(entry.getKey()), child).tree;
        }
        return new MergeSet(result);
    }

    public DataNode applyTo(DataNode node) {
        return tree.applyTo(node);
    }
}
