/*
 * Tracks whether a call closed and with which arguments: applyUpdate records a closure, and
 * executor runs updates one at a time. closed starts from the shared defaults, and helper is the
 * shared compare-and-set that TimeLimitedFuture relies on.
 */
package unnamed;

/**
 * A call's state as its listener sees it. closeNotified is set once the listener was told how the
 * call closed (closeArgs).
 */
public final class FutureState {
    /**
     * One static instance, so every state starts with the same closed value.
     */
    public static final StateDefaults DEFAULTS = new StateDefaults();

    public boolean closed = DEFAULTS.closed;
    public boolean closeNotified;
    public FutureStateListener listener;
    public AnnotatedText closeArgs;
    // Runs the state's updates one at a time (DispatchRunnable2 24 hands them over).
    public final SyncContext executor = new SyncContext();

    public FutureState(FutureStateListener listener) {
        this.listener = listener;
    }

    /**
     * Takes a change: one that closes the call keeps its close arguments.
     */
    public void applyUpdate(StateUpdate update) {
        // An update without closeArgs leaves the state as it was; applyUpdate never sets closed
        // back to false, and a later closing update replaces closeArgs.
        if (update.closeArgs != null) {
            closed = true;
            closeArgs = update.closeArgs;
        }
    }

    // Sets the value of a TimeLimitedFuture when it still holds the one expected.
    public static final FutureValueHelper helper = new FutureValueHelper();
}
