/*
 * Wraps deferred work behind several callback interfaces. As a Runnable, both execute and run call
 * the wrapped action, or run the target itself when no action was given. Built with a target and a
 * kind, it also serves as a popup listener that clears the store's pick, and as a task
 * continuation that passes its task through unchanged.
 */
package unnamed;

/**
 * Work put off until execute is called.
 */
public final class DeferredAction implements PopupListener, com.google.android.gms.tasks.Continuation, Runnable {
    public final Runnable action;

    public DeferredAction(Runnable action) {
        this.action = action;
    }

    // The merged roles that TaggedPair builds: kind 3, the button of the store's "not enough
    // flowers for hints" message (target the StoreFragment); kind 14, the continuation of the
    // Play services availability check (target the TaggedPair).
    public Object target;
    public byte kind;

    public DeferredAction(Object target, byte kind) {
        this.action = null;
        this.target = target;
        this.kind = kind;
    }

    /**
     * Kind 3: the hints were not bought, so the store's pick is cleared.
     */
    @Override
    public void onIdle() {
        ((StoreFragment) target).selectedItem = null;
    }

    /**
     * Kind 14: the availability call's task is handed on as it ended, success or failure alike.
     */
    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        return task;
    }

    public void execute() {
        run();
    }

    /**
     * Kind 29: the next pulse of the speech microphone (target the runnable, an ActionRunnable of
     * kind 0, that pulses it and posts this again; stopping the microphone takes it off).
     */
    @Override
    public void run() {
        // The action constructor wins here. After the kind constructor, action is null, so target
        // must be a Runnable or run throws ClassCastException.
        if (action != null) {
            action.run();
            return;
        }
        ((Runnable) target).run();
    }
}
