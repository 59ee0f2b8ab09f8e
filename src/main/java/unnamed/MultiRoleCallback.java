/*
 * Pairs a MultiRoleHandler with the kind byte that selects which of its callback roles this object
 * plays; the object itself only stores the two.
 */
package unnamed;

/**
 * One class for several callbacks of a MultiRoleHandler (target); kind picks the role. 7: the
 * delegate of the handler's callback registry (kind 24).
 */
public final class MultiRoleCallback {
    public final MultiRoleHandler target;
    public final byte kind;

    public MultiRoleCallback(MultiRoleHandler target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

}
