/*
 * Wraps one saved value in a public, mutable field.
 */
package unnamed;

/**
 * One value of a saved state.
 */
public class StateValue {
    public Object value;

    public StateValue(Object value) {
        this.value = value;
    }
}
