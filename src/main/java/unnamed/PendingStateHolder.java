/*
 * lock is a final monitor for whoever swaps the pending fields; subclasses only supply apply.
 */
package unnamed;

/**
 * Holds the latest state waiting to be applied, and the cancel of the step that was to apply it
 * (TaggedRunnable kind 6 applies it under lock, once).
 */
public abstract class PendingStateHolder {
    public final Object lock = new Object();
    public Object pendingCancel;
    public StateItem pendingState;

    public abstract void apply(StateItem state);
}
