/*
 * Contract for registering a ControllerListener and for cancelling the controlled operation.
 */
package unnamed;

public interface ControllerCallbacks {
    void setListener(ControllerListener listener);

    void cancel();
}
