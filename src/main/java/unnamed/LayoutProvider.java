/*
 * createLayouterConfig takes a placement calculator as an argument, so createPlacementCalculator
 * has to be called before it and its result passed in.
 */
package unnamed;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

/**
 * Makes the parts of a chips layout for its direction: placement, anchor tracking, the layouter's
 * config, the scroll strategy and the touch helper.
 */
public interface LayoutProvider {
    TouchHelper createTouchHelper();

    PlacementCalculator createPlacementCalculator();

    TableLayoutSpec createAnchorTracker();

    LayouterConfig createLayouterConfig(PlacementCalculator placement, ChipsLayoutSpec spec);

    ChipsScrollStrategy createLayoutStrategy();
}
