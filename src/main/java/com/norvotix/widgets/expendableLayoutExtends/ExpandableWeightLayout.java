/*
 * Opens and closes this layout inside a LinearLayout by animating its layout weight between
 * expandWeight and 0. The view is GONE whenever the weight reaches 0. expand and collapse start
 * from currentWeight and build a ValueAnimator in createExpandAnimator, whose steps go through
 * setWeight. While it runs, isAnimating blocks new animations and keeps setLayoutParams from
 * taking passing weights as the open weight. expanded changes only when an animation ends or
 * setExpanded is called.
 */
package com.norvotix.widgets.expendableLayoutExtends;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A part of a row that opens and closes by its layout weight inside a vertical LinearLayout:
 * expandWeight when open, 0 when closed. play runs its closing animation (a part that gives way to
 * another), show opens it with one.
 */
public class ExpandableWeightLayout extends LinearLayout {
    public static final long DURATION = 300L;

    /**
     * Whether the last setExpanded call or finished animation left the layout open; currentWeight
     * falls back on it when there are no LinearLayout params.
     */
    public boolean expanded;
    public boolean isAnimating;
    /**
     * Weight used when open; only a positive weight set from outside an animation replaces it, so
     * a closed layout keeps the last open weight.
     */
    public float expandWeight = 1.0f;

    public ExpandableWeightLayout(Context context) {
        super(context);
    }

    public ExpandableWeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams && ((LinearLayout.LayoutParams) params).weight > 0) {
            expandWeight = ((LinearLayout.LayoutParams) params).weight;
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // Only positive weights are kept, because taking the 0 of a closed state would leave
        // expand nothing to open to: params with weight 2 make expandWeight 2, and a later weight
        // of 0 leaves it at 2.
        if (!isAnimating && params instanceof LinearLayout.LayoutParams && ((LinearLayout.LayoutParams) params).weight > 0) {
            expandWeight = ((LinearLayout.LayoutParams) params).weight;
        }
    }

    /**
     * Open or closed at once.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setWeight(expanded ? expandWeight : 0.0f);
    }

    public void expand() {
        // A call made while another animation runs is dropped, not queued.
        if (!isAnimating) {
            createExpandAnimator(currentWeight(), expandWeight).start();
        }
    }

    public void collapse() {
        if (!isAnimating) {
            createExpandAnimator(currentWeight(), 0.0f).start();
        }
    }

    public void play() {
        collapse();
    }

    public void show() {
        expand();
    }

    /**
     * An animator of the weight from from to to; expanded follows the target (to > 0).
     */
    public ValueAnimator createExpandAnimator(float from, final float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animator was made with ofFloat, so the animated value is a boxed Float.
                setWeight((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also runs after a cancel, so a cancelled animation still records
                // its target as the state.
                isAnimating = false;
                expanded = to > 0.0f;
            }
        });
        return animator;
    }

    public float currentWeight() {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Without LinearLayout params there is no weight to read, so the stored state decides:
        // expandWeight when expanded, else 0.
        return params instanceof LinearLayout.LayoutParams ? ((LinearLayout.LayoutParams) params).weight : (expanded ? expandWeight : 0.0f);
    }

    public void setWeight(float weight) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).weight = weight;
            // Calling super's setLayoutParams applies the new weight and requests a layout without
            // passing through this class's override, so animation steps never reach the
            // expandWeight check.
            super.setLayoutParams(params);
        }
        // Visibility follows the weight: any step above 0 shows the view, so it is VISIBLE from
        // the first frame of an expand and GONE once a collapse reaches 0, whether or not the
        // params carry a weight.
        setVisibility(weight > 0.0f ? VISIBLE : GONE);
    }
}
