/*
 * Stand-in for the Realtime Database's LeafNode, which no registry serves: a node holding one
 * value (a text, number or boolean) and no children.
 */
package unnamed;

public final class LeafDataNode extends DataNode {
    LeafDataNode(Object value) {
        super(value);
    }
}
