/*
 * Holds one colour value, fixed at construction and never changed after.
 */
package unnamed;

/**
 * The list whose icons are loaded in the background: the colour its one-colour icons are tinted
 * with (DispatchTask2 2).
 */
public final class IconAdapter {
    public final int tintColor;

    public IconAdapter(int tintColor) {
        this.tintColor = tintColor;
    }
}
