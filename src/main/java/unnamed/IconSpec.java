/*
 * Holds one flag per icon, fixed at construction: false means the list's tint applies.
 */
package unnamed;

/**
 * An icon of a list as its loader shows it: whether it keeps its own colours or takes the list's
 * tint (DispatchTask2 2).
 */
public final class IconSpec {
    public final boolean keepColors;

    public IconSpec(boolean keepColors) {
        this.keepColors = keepColors;
    }
}
