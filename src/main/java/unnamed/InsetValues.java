/*
 * Immutable record of four edges. The of factory and the constructor do the same thing, and each
 * accessor returns the matching public field.
 */
package unnamed;

/**
 * The four window insets, in pixels.
 */
public final class InsetValues {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    /**
     * The parameter order is left, top, right, bottom, the same order as Android's inset APIs.
     */
    public InsetValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static InsetValues of(int left, int top, int right, int bottom) {
        return new InsetValues(left, top, right, bottom);
    }

    public int left() {
        return left;
    }

    public int top() {
        return top;
    }

    public int right() {
        return right;
    }

    public int bottom() {
        return bottom;
    }
}
