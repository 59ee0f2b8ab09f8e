/*
 * One LayoutStrategy class holds several strategies, told apart by the kind byte set in the
 * constructor. The layoutItems shown here leaves every item as it is.
 */
package unnamed;

import java.util.LinkedList;

/**
 * The row strategies of a chips layout; kind picks one. Kind 17 (the right-to-left layout's,
 * ServiceFactory.createStrategy) is the default strategy.
 */
public final class StrategyProvider implements LayoutStrategy {
    public final byte kind;

    public StrategyProvider(byte kind) {
        this.kind = kind;
    }

    /**
     * The default strategy leaves each item of the row where the layouter placed it.
     */
    @Override
    public void layoutItems(LayoutParamsHolder holder, LinkedList items) {
    }
}
