/*
 * An immutable holder of four StateValue parts, two StateCollection parts and the callbacks, all
 * fixed at construction; it does not combine them itself.
 */
package unnamed;

/**
 * A state built from its parts (StateSource).
 */
public class StateBundle {
    public final StateValue first;
    public final StateValue second;
    public final StateValue third;
    public final StateValue fourth;
    public final StateCollection fifth;
    public final StateCollection sixth;
    public final CallbackHolder callbacks;

    public StateBundle(StateValue first, StateValue second, StateValue third, StateValue fourth, StateCollection fifth, StateCollection sixth, CallbackHolder callbacks) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.callbacks = callbacks;
    }
}
