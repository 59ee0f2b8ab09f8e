package unnamed;

/**
 * Holds the area items are laid out in and the offset already taken up.
 */
public abstract class LayoutParamsHolder {
    public Insets bounds;

    public abstract int getOffset();

    // How many items the row holds.
    public int itemCount;
}
