/*
 * A Node that holds a child node. getChild returns the child passed at construction, and getValue
 * always returns the shared Sentinel.VALUE.
 */
package unnamed;

public final class ValueNode extends Node {
    public final Node child;

    public ValueNode(Object variant, int field, Node child) {
        super(variant, field);
        this.child = child;
    }

    @Override
    public final Tail getChild() {
        return child;
    }

    @Override
    public final Object getValue() {
        return Sentinel.VALUE;
    }
}
