/*
 * Holds the CallbackListener that a lifecycle's start and stop are handed to; the constructor only
 * stores it.
 */
package unnamed;

/**
 * Hands the start and stop of a lifecycle on to its callbacks (ActionRunnable3: kind 0 starts,
 * any other kind stops).
 */
public class LifecycleController {
    public CallbackListener callbacks;

    public LifecycleController(CallbackListener callbacks) {
        this.callbacks = callbacks;
    }
}
