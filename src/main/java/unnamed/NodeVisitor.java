/*
 * Callback for each key and value of a sorted tree, called in key order.
 */
package unnamed;

/**
 * Visits the entries of a sorted tree, in key order.
 */
public interface NodeVisitor {
    void visit(Object key, Object value);
}
