/*
 * Pairs an object with a kind byte; create hands the object back as a Runnable.
 */
package unnamed;

/**
 * An action handed on for later, by kind.
 */
public final class ActionTask {
    public final Object action;
    public final byte kind;

    public ActionTask(Object action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    /**
     * The action, to be run (a Runnable).
     */
    public Runnable create() {
        // Throws ClassCastException when action is not a Runnable; kind plays no part here.
        return (Runnable) action;
    }
}
