/*
 * Drives its own layout height with one ValueAnimator at a time. Each new animation cancels the
 * previous one and starts from the height shown now. expand measures the rows to find its target,
 * and expand and collapse set the flag that the end listener reads.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * The part of a dashboard topic card that holds its subtopic rows. expand opens it to the height
 * of its rows with an animation, collapse closes it to 0, showExpanded opens it at once.
 */
public class ExpandableContainer extends RelativeLayout {
    public boolean expanded = true;
    // whether the rows end with the "more subtopics" entry
    public boolean moreLevelsExist;
    /**
     * Null until the first animateHeight; kept so that any later call can cancel a running
     * animation.
     */
    public ValueAnimator animator;
    // the height of a row in dp, when the rows are of a set height (0 otherwise)
    public int itemHeight;

    public ExpandableContainer(Context context) {
        super(context);
    }

    public void setMoreLevelsExist(boolean moreLevelsExist) {
        this.moreLevelsExist = moreLevelsExist;
    }

    public void expand() {
        expanded = true;
        View parent = (View) getParent();
        int width = parent != null ? parent.getWidth() : getWidth();
        // Measuring at the parent's exact width lets wrapping text take its real height; with no
        // width yet, the width is left unspecified. The height is unspecified, so the full content
        // height comes back.
        measure(width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY) : MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        // The larger of the measured height and the set-row height wins: with itemHeight 92 and 3
        // rows, the target is at least 3 × dpToPx(92).
        animateHeight(Math.max(getMeasuredHeight(), rowsHeight()), true);
    }

    /**
     * The height of one subtopic row in dp (the review lists' rows are 92 dp).
     */
    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    // the rows' height when they are of a set height: their count times the row height
    public int rowsHeight() {
        // Only the first child's children are counted as rows. Without a set row height, or
        // without a group as first child, the result is 0, so expand uses the measured height
        // alone.
        if (itemHeight == 0 || getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return 0;
        }
        return ((ViewGroup) getChildAt(0)).getChildCount() * AppUtils.dpToPx(itemHeight);
    }

    /**
     * Stops a running open or close, so that the next one starts from the height shown.
     */
    public void prepare() {
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Turns the open state over; expand or collapse then shows it.
     */
    public void toggleState() {
        expanded = !expanded;
    }

    public void collapse() {
        // The flag is cleared before animateHeight cancels a running open, so that open's end
        // listener sees false and does not set wrap content.
        expanded = false;
        // The height ends as an explicit 0, not wrap content, so the container stays closed while
        // its rows change.
        animateHeight(0, false);
    }

    public void showExpanded() {
        if (animator != null) {
            animator.cancel();
        }
        expanded = true;
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(params);
    }

    /**
     * Moves the height from where it is to target; an opened container then follows its rows
     * (wrap content).
     */
    public void animateHeight(int target, final boolean open) {
        if (animator != null) {
            animator.cancel();
        }
        // Starting from getHeight lets an interrupted open or close continue from where it
        // stopped.
        animator = ValueAnimator.ofInt(getHeight(), target);
        animator.setInterpolator(new EaseInterpolator((byte) 1));
        animator.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = (Integer) animation.getAnimatedValue();
                setLayoutParams(params);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // cancel also calls onAnimationEnd, so this runs for interrupted animations too.
                // The expanded check keeps a cancelled open from undoing a later close.
                if (open && expanded) {
                    ViewGroup.LayoutParams params = getLayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    setLayoutParams(params);
                }
            }
        });
        animator.start();
    }
}
