/*
 * Gives animation code four view slots to act on and one hook, applyAnimatedValue, which each
 * subclass fills in to use the animated Float.
 */
package unnamed;

import android.view.View;

/**
 * Up to four views that fade together (FadeAnimatorListener mode 0), or that take the animated
 * value their own way (modes 1 and 2).
 */
public abstract class FadeTarget {
    public View firstView;
    public View secondView;
    public View thirdView;
    public View fourthView;

    public abstract void applyAnimatedValue(Float value);
}
