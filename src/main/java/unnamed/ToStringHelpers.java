/*
 * of names a kind 30 GcTask by the owner's simple class name, which is empty for an anonymous
 * class. It points head and tail at one Holder of kind 5.
 */
package unnamed;

/**
 * Describes objects as "Name{value, value}".
 */
public final class ToStringHelpers {
    private ToStringHelpers() {
    }

    /**
     * A description of owner, to which values are added (GcTask kind 30).
     */
    public static GcTask of(Object owner) {
        GcTask helper = new GcTask((byte) 30);
        helper.className = owner.getClass().getSimpleName();
        helper.head = new Holder((byte) 5);
        helper.tail = helper.head;
        return helper;
    }
}
