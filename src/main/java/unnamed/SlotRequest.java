/*
 * slotPair is null until a caller sets it.
 */
package unnamed;

/**
 * A request waiting for its slot; slotPair is the holder and request it goes on with.
 */
public class SlotRequest {
    public SlotPair slotPair;
}
