/*
 * An immutable bundle of everything the row layouters need. Every field is set once in the
 * constructor, and none is checked for null. gravities and criteria are typed Object, so code that
 * uses them must cast them to the types it expects.
 */
package unnamed;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

/**
 * What the row layouters of a chips layout work with: the layout, its creator, the cached rows,
 * the placement, the spec, the gravities (a LevelStateHandler over the aligners by gravity) and
 * the row criteria.
 */
public class LayouterConfig {
    public final ChipsLayoutManager layoutManager;
    public final LayouterCreator creator;
    public final Database rows;
    public final PlacementCalculator placement;
    public final ChipsLayoutSpec spec;
    public final Object gravities;
    public final Object criteria;

    public LayouterConfig(ChipsLayoutManager layoutManager, LayouterCreator creator, Database rows, PlacementCalculator placement,
                          ChipsLayoutSpec spec, Object gravities, Object criteria) {
        this.layoutManager = layoutManager;
        this.creator = creator;
        this.rows = rows;
        this.placement = placement;
        this.spec = spec;
        this.gravities = gravities;
        this.criteria = criteria;
    }
}
