/*
 * Base class of the chips layout's smooth scrollers, which adds nothing to LinearSmoothScroller.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Scrolls a chips layout smoothly to a position.
 */
public abstract class ChipsAnimatorBase extends LinearSmoothScroller {
    public ChipsAnimatorBase(Context context) {
        super(context);
    }
}
