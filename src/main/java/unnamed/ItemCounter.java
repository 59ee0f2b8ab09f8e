/*
 * Exposes one int, the layout's size mode, which implementers supply.
 */
package unnamed;

/**
 * The size mode of a layout (View.MeasureSpec mode of its width).
 */
public interface ItemCounter {
    int getSizeMode();
}
