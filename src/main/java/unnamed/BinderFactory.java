/*
 * Supplies the per-layout pieces. createBinder builds an ItemBinder for the given adapter, matches
 * tests a row holder, and getMode returns the mode.
 */
package unnamed;

/**
 * The parts a chips layout is laid out with: the binder of its items, whether the layout of a
 * row holder is done, and its layout mode.
 */
public interface BinderFactory {
    ItemBinder createBinder(androidx.recyclerview.widget.e adapter);

    boolean matches(LayoutParamsHolder layoutParamsHolder);

    int getMode();
}
