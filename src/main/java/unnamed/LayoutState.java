/*
 * Two mutable fields that a layout pass updates as it fills; nothing checks them.
 */
package unnamed;

/**
 * Where a layout pass stands: the position it fills from and the space left.
 */
public final class LayoutState {
    public int position;
    public int available;
}
