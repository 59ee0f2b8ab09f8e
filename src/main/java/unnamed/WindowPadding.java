/*
 * A mutable holder of four pixel paddings, one per edge, taken in left, top, right, bottom order.
 */
package unnamed;

/**
 * The padding that a window's insets ask of its content, in px.
 */
public class WindowPadding {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public WindowPadding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
