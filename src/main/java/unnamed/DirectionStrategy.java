/*
 * Supplies a chips layout's layouters, layout rules and criteria for one direction.
 */
package unnamed;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

/**
 * The parts of a chips layout that depend on its direction (left to right, or right to left).
 */
public interface DirectionStrategy {
    LayouterCreator layouterCreator(ChipsLayoutManager layoutManager);

    Object layoutRules();

    CriteriaFactory criteriaFactory();
}
