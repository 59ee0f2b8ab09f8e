/*
 * Callback with one method, called with each node of a tree, passed as its WebSocketClient
 * wrapper.
 */
package unnamed;

/**
 * Visits the nodes of a tree (WebSocketClient kind 20), each as its wrapper.
 */
public interface TreeVisitor {
    void visitTree(WebSocketClient tree);
}
