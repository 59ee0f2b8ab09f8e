/*
 * create wraps initial in a new AtomicState on every call, so no two results share a holder.
 */
package unnamed;

/**
 * Makes the state holders.
 */
public abstract class StateFlows {
    public static AtomicState create(Object initial) {
        return new AtomicState(initial);
    }
}
