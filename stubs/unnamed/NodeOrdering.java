/*
 * Stand-in for the Realtime Database's Index, which no registry serves: the order of a node's
 * children (by key for the priority ordering).
 */
package unnamed;

public class NodeOrdering {
    public int compare(ChildKey first, ChildKey second) {
        return ChildKey.compare(first.name, second.name);
    }
}
