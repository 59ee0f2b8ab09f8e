/*
 * Drives a RecyclerView smooth scroll to one adapter position. It points the scroller along a
 * single axis, toward the target and away from source's current position.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;

/**
 * The smooth scroll of a ChipsLayoutStrategy to position: towards it from the anchor (source),
 * across the rows (mode 0) or along the columns (other modes).
 */
public final class ChipsAnimator extends ChipsAnimatorBase {
    public final ScrollHelperBase strategy;
    public final ViewSource source;
    public final byte mode;

    public ChipsAnimator(ScrollHelperBase strategy, Context context, ViewSource source, int position, byte mode) {
        super(context);
        this.strategy = strategy;
        this.source = source;
        this.mode = mode;
        setTargetPosition(position);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // Targets before source.position give -1; all others, the equal position included, give 1.
        // With source at 10 and target 4, mode 0 yields the vector (-1, 0).
        int direction = targetPosition < source.position ? -1 : 1;
        return mode == 0 ? new PointF(direction, 0) : new PointF(0, direction);
    }
}
