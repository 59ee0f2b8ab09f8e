/*
 * Stand-in for the Realtime Database's ImmutableTree, which no registry serves: a value at this
 * path (or null) and the trees of the children.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class KeyTree {
    public DataNode value;
    public final LinkedHashMap<ChildKey, KeyTree> childTrees = new LinkedHashMap<>();
    public final Iterable children = childTrees.entrySet();

    public KeyTree(DataNode value) {
        this.value = value;
    }

    /**
     * The tree with node set at path (what was below it goes).
     */
    public KeyTree set(NodePath path, DataNode node) {
        if (path.isEmpty()) {
            KeyTree tree = new KeyTree(node);
            return tree;
        }
        KeyTree tree = copy();
        ChildKey front = path.front();
        KeyTree child = tree.childTrees.get(front);
        tree.childTrees.put(front, (child != null ? child : new KeyTree(null)).set(path.popFront(), node));
        return tree;
    }

    public KeyTree copy() {
        KeyTree tree = new KeyTree(value);
        tree.childTrees.putAll(childTrees);
        return tree;
    }

    /**
     * node with this tree's values written over it.
     */
    public DataNode applyTo(DataNode node) {
        if (value != null) {
            return value;
        }
        DataNode result = node;
        for (Map.Entry<ChildKey, KeyTree> entry : childTrees.entrySet()) {
            result = result.withChild(entry.getKey(), entry.getValue().applyTo(result.child(entry.getKey())));
        }
        return result;
    }
}
