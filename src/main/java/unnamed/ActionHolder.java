/*
 * Keeps a kind and a settable target; execute runs target only when it is a Runnable, so null or
 * any other object does nothing.
 */
package unnamed;

/**
 * Holds the action a screen runs; kind picks the role (6: the find-pairs rest screen's action).
 */
public final class ActionHolder {
    public final byte kind;
    public Object target;

    public ActionHolder(byte kind) {
        this.kind = kind;
    }

    /**
     * Runs the held action (target, a Runnable).
     */
    public void execute() {
        if (target instanceof Runnable) {
            ((Runnable) target).run();
        }
    }
}
