/*
 * Stand-in for the RecyclerView library's layout manager under the obfuscated name the code uses
 * (androidx.recyclerview.widget.e); the library served by the registry names it
 * RecyclerView.LayoutManager, which this extends.
 */
package androidx.recyclerview.widget;

public abstract class e extends RecyclerView.LayoutManager {
    /** getPosition: the adapter position of the child's layout. */
    public static int N(android.view.View view) {
        return ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
    }

    // The layout manager's methods under the obfuscated names the code calls.

    /**
     * The top of child with its decorations (getDecoratedTop).
     */
    public static int H(android.view.View child) {
        // This is static here, while the library's getDecoratedTop is an instance method. The
        // inset sum is the same.
        return child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).mDecorInsets.top;
    }

    /**
     * The bottom of child with its decorations (getDecoratedBottom).
     */
    public static int B(android.view.View child) {
        return child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).mDecorInsets.bottom;
    }

    /**
     * The left of child with its decorations (getDecoratedLeft).
     */
    public static int D(android.view.View child) {
        return child.getLeft() - ((RecyclerView.LayoutParams) child.getLayoutParams()).mDecorInsets.left;
    }

    /**
     * The right of child with its decorations (getDecoratedRight).
     */
    public static int G(android.view.View child) {
        return child.getRight() + ((RecyclerView.LayoutParams) child.getLayoutParams()).mDecorInsets.right;
    }

    /**
     * getPaddingTop.
     */
    public int M() {
        return getPaddingTop();
    }

    /**
     * getPaddingBottom.
     */
    public int J() {
        return getPaddingBottom();
    }

    /** Width mode and width as of the last layout (mWidthMode, mWidth). */
    public int m;
    /**
     * The library's mWidthMode and mWidth are set by RecyclerView on each measure. These two
     * fields change only where a subclass assigns them.
     */
    public int o;

    /**
     * getPaddingLeft.
     */
    public int K() {
        return getPaddingLeft();
    }

    /**
     * getPaddingRight.
     */
    public int L() {
        return getPaddingRight();
    }

    /**
     * getChildAt.
     */
    public android.view.View x(int index) {
        return getChildAt(index);
    }

    /**
     * getChildCount.
     */
    public int y() {
        return getChildCount();
    }

    /**
     * getItemCount.
     */
    public int I() {
        return getItemCount();
    }

    /**
     * offsetChildrenHorizontal.
     */
    public void W(int dx) {
        offsetChildrenHorizontal(dx);
    }

    /**
     * offsetChildrenVertical.
     */
    public void X(int dy) {
        offsetChildrenVertical(dy);
    }
}
