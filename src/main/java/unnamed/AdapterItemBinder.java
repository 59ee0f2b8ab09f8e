/*
 * Implements ItemBinder by holding one adapter reference, which is null until set.
 */
package unnamed;

/**
 * The item binder of a layout manager (adapter).
 */
public final class AdapterItemBinder implements ItemBinder {
    public androidx.recyclerview.widget.e adapter;
}
