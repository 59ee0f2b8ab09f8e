/*
 * Feeds one child of a node into a HashBuilder, as the visitor run over each child.
 */
package unnamed;

/**
 * Adds each child of a node to a compound hash: the child's key opens it, its value is hashed
 * (TaggedPayload.hashNode), and the child is closed.
 */
public final class ChildHashVisitor implements NodeVisitor {
    public final HashBuilder builder;

    public ChildHashVisitor(HashBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void visit(Object key, Object value) {
        // The child is opened before its value is hashed and closed after it. Nested children
        // hashed inside hashNode therefore close before this child does.
        builder.startChild((ChildKey) key);
        TaggedPayload.hashNode((DataNode) value, builder);
        builder.endChild();
    }
}
