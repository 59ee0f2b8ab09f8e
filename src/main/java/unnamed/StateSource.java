/*
 * Gathers a state's parts in seven public, untyped fields that callers set before the state is
 * built.
 */
package unnamed;

/**
 * The parts a state is built from: four values, two lists and the callbacks.
 */
public class StateSource {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object callbacks;
}
