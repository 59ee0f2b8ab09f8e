/*
 * Base node keeping named children in a HashMap that the first addChild creates. Before that,
 * getChild returns ControlSignal.UNDEFINED_SIGNAL and childIterator an EmptyIterator; afterwards
 * childIterator wraps the key set. getField always throws IllegalStateException and hasChild
 * returns false unless a subclass overrides them.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

public abstract class TreeNode {
    public HashMap children;

    public NativeMethod getField(String name) {
        throw new IllegalStateException(IndexListBuilder.concat("Attempting to access Native Method ", name, " on unsupported type."));
    }

    public TreeNode getChild(String name) {
        // Once the map exists, an unknown name gives null from HashMap.get rather than
        // UNDEFINED_SIGNAL.
        return this.children != null ? (TreeNode) this.children.get(name) : ControlSignal.UNDEFINED_SIGNAL;
    }

    public Object getValue() {
        return this.children;
    }

    public final Iterator childIterator() {
        if (this.children == null) {
            return new EmptyIterator();
        } else {
            Iterator keys = this.children.keySet().iterator();
            return new IteratorWrapper(keys, (byte) 3);
        }
    }

    public Iterator emptyIterator() {
        return new EmptyIterator();
    }

    public final void addChild(String name, TreeNode child) {
        if (this.children == null) {
            this.children = new HashMap();
        }

        this.children.put(name, child);
    }

    public boolean hasChild(String name) {
        return false;
    }

    @Override
    public String toString() {
        return this.children.toString();
    }
}
