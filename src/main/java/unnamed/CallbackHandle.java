package unnamed;

/**
 * A handle that an observer is passed as, next to its event callbacks.
 */
public interface CallbackHandle {
}
