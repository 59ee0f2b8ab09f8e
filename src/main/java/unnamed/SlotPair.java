/*
 * A mutable pair: both fields may be reassigned after construction.
 */
package unnamed;

/**
 * Two values of a slot.
 */
public class SlotPair {
    public Object first;
    public Object second;

    public SlotPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
