/*
 * Keeps the FutureState of one call, fixed at construction.
 */
package unnamed;

/**
 * Holds the state of its call.
 */
public class StateOwner {
    public final FutureState state;

    public StateOwner(FutureState state) {
        this.state = state;
    }
}
