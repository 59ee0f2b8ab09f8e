/*
 * Only stores its kind and the target it places into; the constructor does not set target, so it
 * is filled in afterwards.
 */
package unnamed;

/**
 * Puts item views into a chips layout (target, its layout manager); kind 27 the placer that
 * ServiceFactory.createPlacer makes.
 */
public final class LayoutHelper implements ItemPlacer {
    public final byte kind;
    public androidx.recyclerview.widget.e target;

    public LayoutHelper(byte kind) {
        this.kind = kind;
    }
}
