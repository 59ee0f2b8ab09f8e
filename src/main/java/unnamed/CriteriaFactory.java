/*
 * Builds the rule for when a row is full from a strategy and the layout's direction.
 */
package unnamed;

/**
 * Makes the rule that says when a row of chips is full, by the layout's row strategy.
 */
public class CriteriaFactory {
    public final boolean rtl;

    public CriteriaFactory(boolean rtl) {
        this.rtl = rtl;
    }

    public Object create(int strategy) {
        // Encoded as a two-int array, [strategy, rtl flag]; for example, strategy 2 in RTL gives
        // {2, 1}.
        return new int[]{strategy, rtl ? 1 : 0};
    }
}
