/*
 * Stand-in for the Realtime Database's PriorityIndex, which no registry serves: children ordered
 * by priority, then key (no priorities are kept here, so by key).
 */
package unnamed;

public final class PriorityOrdering extends NodeOrdering {
    public static final PriorityOrdering INSTANCE = new PriorityOrdering();
}
