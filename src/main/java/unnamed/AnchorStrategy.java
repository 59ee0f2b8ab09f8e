/*
 * Pairs a chips layout manager with a byte kind fixed at construction. Both fields are final, so a
 * strategy never changes its manager or kind.
 */
package unnamed;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

/**
 * How a chips layout keeps its anchor while it scrolls; kind 0 vertically.
 */
public class AnchorStrategy {
    public final ChipsLayoutManager layoutManager;
    public final byte kind;

    public AnchorStrategy(ChipsLayoutManager layoutManager, byte kind) {
        this.layoutManager = layoutManager;
        this.kind = kind;
    }
}
