/*
 * A horizontal progress bar that can show a separate drawable while its progress is 0.
 * setProgressDrawable stores the active drawable instead of applying it directly,
 * setZeroProgressDrawable stores the zero one, and every progress change runs showDrawable, which
 * applies the one that fits. animateProgress drives setProgress, so the swap also happens during
 * animation.
 */
package com.norvotix.widgets;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The app's horizontal progress bar (progress out of its max, 1000 on the dashboard's cards).
 */
public class CustomProgressBar extends ProgressBar {
    /**
     * The horizontal style is forced, for code-built bars and for layouts alike.
     */
    public CustomProgressBar(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    // The bar's look while it is at 0, and otherwise (null: the bar's drawable serves both).
    public Drawable zeroProgressDrawable;
    public Drawable activeProgressDrawable;

    @Override
    public void setProgressDrawable(Drawable drawable) {
        // Stored first and then applied through showDrawable, so at progress 0 with a zero
        // drawable set, the zero drawable stays on screen.
        activeProgressDrawable = drawable;
        showDrawable();
    }

    public void setZeroProgressDrawable(Drawable drawable) {
        zeroProgressDrawable = drawable;
        showDrawable();
    }

    @Override
    public synchronized void setProgress(int progress) {
        // Each change re-checks the drawable, e.g. going from 0 to 1 swaps the zero drawable for
        // the active one.
        super.setProgress(progress);
        showDrawable();
    }

    public void showDrawable() {
        // Falls back to the active drawable when no zero drawable is set.
        Drawable drawable = getProgress() == 0 && zeroProgressDrawable != null ? zeroProgressDrawable : activeProgressDrawable;
        // The drawable is applied only when it changes, and a null choice leaves the current
        // drawable in place.
        if (drawable != null && drawable != getProgressDrawable()) {
            super.setProgressDrawable(drawable);
        }
    }

    /**
     * Moves the bar from one value to another over duration ms; listener (may be null) hears
     * when it ends.
     */
    public void animateProgress(int from, int to, int duration, Animator.AnimatorListener listener) {
        // The "progress" property is set through setProgress, so each frame passes through the
        // override, e.g. 0 to 1000 shows the zero drawable only on the first frame.
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "progress", from, to);
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }
}
