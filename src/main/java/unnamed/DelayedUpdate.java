/*
 * Runnable that carries every view of the streak entry it must restore, because it runs later from
 * a posted callback. run stops if the fragment has lost its context or been detached. Otherwise it
 * starts parallel animations with one shared duration: body, picture and title return to normal
 * size and place, and the week row, message, divider, label and buttons fade in. The week row's
 * end action calls the adapter's reveal.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.fragments.streak.utils.AnimatedDigitView;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;

/**
 * Runs after the streak counter has rolled: what the entry held back comes in (the body and the
 * picture back to their size and place, the title, the week row, the day's message, the label and
 * the buttons), and today's day of the row fills once the row is in.
 */
public final class DelayedUpdate implements Runnable {
    public final StreakDigitUpdater updater;
    public final View rootView;
    public final boolean animate;
    public final View divider;
    public final AnimatedDigitView digitView;
    public final TextView labelView;
    public final RecyclerView recycler;
    public final TextViewCustom customView;
    public final View bottomView;
    public final TextView titleView;
    public final StreakAdapter callback;

    public DelayedUpdate(StreakDigitUpdater updater, View rootView, boolean animate, View divider, AnimatedDigitView digitView, TextView labelView, RecyclerView recycler, TextViewCustom customView, View bottomView, TextView titleView, StreakAdapter callback) {
        this.updater = updater;
        this.rootView = rootView;
        this.animate = animate;
        this.divider = divider;
        this.digitView = digitView;
        this.labelView = labelView;
        this.recycler = recycler;
        this.customView = customView;
        this.bottomView = bottomView;
        this.titleView = titleView;
        this.callback = callback;
    }

    @Override
    public void run() {
        GameFragment36 fragment = updater.fragment;
        if (fragment.getContext() == null || !fragment.isAdded()) {
            return;
        }
        // The duration is the onboarding alpha integer only when both this update and the fragment
        // allow animation. Otherwise it is 0 ms: every view jumps to its final state at once, and
        // reveal still runs from the end action.
        long duration = animate && fragment.playAnimations ? fragment.getResources().getInteger(R.integer.onboarding_alpha_animation) : 0L;
        rootView.animate().translationY(0.0f).scaleX(1.0f).scaleY(1.0f).setDuration(duration).start();
        fragment.mediaView.animate().translationY(0.0f).scaleX(1.0f).scaleY(1.0f).setDuration(duration).start();
        titleView.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(duration).start();
        recycler.animate().translationY(0.0f).alpha(1.0f).setDuration(duration).withEndAction(callback::reveal).start();
        // A message held back (invisible) fades in
        if (customView.getVisibility() != View.VISIBLE) {
            // Alpha is zeroed before the view becomes visible, so it does not flash at full
            // opacity before its fade starts.
            customView.setAlpha(0.0f);
            customView.setVisibility(View.VISIBLE);
        }
        customView.animate().alpha(1.0f).setDuration(duration).start();
        divider.animate().alpha(1.0f).setDuration(duration).start();
        labelView.animate().alpha(1.0f).setDuration(duration).start();
        bottomView.animate().alpha(1.0f).setDuration(duration).start();
    }
}
