package unnamed;

/**
 * The listener a ControllerCallbacks implementation reports to.
 */
public interface ControllerListener {
}
