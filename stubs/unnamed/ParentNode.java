/*
 * Stand-in for the Realtime Database's ChildrenNode, which no registry serves: a node with
 * children.
 */
package unnamed;

public final class ParentNode extends DataNode {
    ParentNode(Object value) {
        super(value);
    }

    /**
     * Hands each child (key, node) to visitor in key order. No priorities are kept here, so
     * includePriority adds no ".priority" child.
     */
    public void forEachChild(NodeVisitor visitor, boolean includePriority) {
        for (NamedEntry entry : entries()) {
            visitor.visit(entry.key, entry.data);
        }
    }
}
