/*
 * Wraps one change; closeArgs is fixed at construction, and the constructor also accepts null.
 */
package unnamed;

/**
 * A change to a call's state; closeArgs set when the change closes it.
 */
public final class StateUpdate {
    public final AnnotatedText closeArgs;

    public StateUpdate(AnnotatedText closeArgs) {
        this.closeArgs = closeArgs;
    }
}
