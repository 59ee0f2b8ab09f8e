/*
 * Animates the layout open to its content's full size and closed to zero along one axis: height
 * when vertical is true, width otherwise. expand and collapse both read the present size through
 * currentSize, choose the target (contentSize or 0) and pass the pair to animateSize.
 * animateSize's ValueAnimator hands each step to ExpandAnimationListener, with type 1 for opening
 * and 2 for closing. expand measures the content again on every call, so children added since the
 * last opening are included.
 */
package com.norvotix.widgets.expendableLayoutExtends;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import unnamed.ExpandAnimationListener;

/**
 * A RelativeLayout that opens to the size of its content and closes to nothing, animated
 * (ExpandAnimationListener sizes it as the animator runs); vertical by default.
 */
public class ExpandableRelativeLayout extends RelativeLayout {
    // closed: no position reached while animating
    public static final int DEFAULT_STATE = -1;
    /**
     * Length in ms of every size animation, opening and closing alike.
     */
    public static final long DURATION = 300L;

    public boolean vertical = true;
    public int lastPosition = DEFAULT_STATE;
    public int anchorPosition = DEFAULT_STATE;

    public ExpandableRelativeLayout(Context context) {
        super(context);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isVertical() {
        return vertical;
    }

    public void expand() {
        animateSize(currentSize(), contentSize(), 1);
    }

    public void collapse() {
        animateSize(currentSize(), 0, 2);
    }

    public void animateSize(int from, int to, int type) {
        // ofInt steps through whole pixels, so opening from 0 to 144 passes values such as 0, 72
        // and 144 over DURATION; each call builds and starts its own animator.
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ExpandAnimationListener(this, type, from, to));
        animator.start();
    }

    public int currentSize() {
        return isVertical() ? getHeight() : getWidth();
    }

    /**
     * The size the content takes along the layout's direction.
     */
    public int contentSize() {
        // The cross axis is fixed at the current size with EXACTLY and the main axis is left
        // UNSPECIFIED, so the children report their full extent; at width 320 with three 48 px
        // rows the measured height is 144. The call overwrites the view's measured size and reads
        // getWidth or getHeight, so it needs a finished layout pass; before one, those sizes are
        // 0.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        if (isVertical()) {
            measure(View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY), unspecified);
            return getMeasuredHeight();
        }
        measure(unspecified, View.MeasureSpec.makeMeasureSpec(getHeight(), View.MeasureSpec.EXACTLY));
        return getMeasuredWidth();
    }
}
