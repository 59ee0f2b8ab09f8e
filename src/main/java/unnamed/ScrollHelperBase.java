/*
 * Abstract base for one scroll direction of a chips layout. Subclasses report whether scrolling is
 * possible either way, perform scrolls and build item animators. Only the canvas is kept; the
 * layout manager arguments are not stored.
 */
package unnamed;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

/**
 * How a chips layout scrolls over the views it shows (canvas), keeping its anchor as a
 * TableLayoutSpec. ChipsLayoutStrategy is one (mode 0 rows, other modes columns).
 */
public abstract class ScrollHelperBase extends TableLayoutSpec {
    public final ChipsCanvas canvas;

    public ScrollHelperBase(ChipsLayoutManager layoutManager, ChipsCanvas canvas, ChipsLayoutManager listener) {
        this.canvas = canvas;
    }

    public abstract boolean canScrollNext();

    public abstract boolean canScrollPrevious();

    public abstract void scroll(int distance);

    public abstract ChipsAnimatorBase createAnimator(android.content.Context context, int position, ViewSource source);
}
