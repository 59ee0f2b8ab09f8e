package unnamed;

public abstract class LayoutSpaces {
    /**
     * Returns the free width: right minus left bound minus the holder's offset
     * @param params The parameters to calculate the free space from
     */
    public static int freeWidth(final LayoutParamsHolder params) {
        // Can be negative: left 0, right 100 and offset 120 give -20.
        return params.bounds.right() - params.bounds.left() - params.getOffset();
    }

    /**
     * Returns the free height: bottom minus top bound minus the holder's offset
     * @param params The parameters to calculate the free space from
     */
    public static int freeHeight(final LayoutParamsHolder params) {
        // Same rule vertically; top 10, bottom 110 and offset 20 give 80.
        return params.bounds.bottom() - params.bounds.top() - params.getOffset();
    }
}
