/*
 * Carries the arguments for GameFragment36.animateDays and calls it later, with a fixed last
 * argument of 600. It reaches the fragment through the listener's owner.
 */
package unnamed;

import android.view.View;

/**
 * Runs once the streak screen's video plays (or at once without one): the week row goes on as
 * StreakLayoutListener would have started it, with the arguments it handed over.
 */
public final class StreakDaysAnimationStarter implements Runnable {
    public final StreakLayoutListener listener;
    public final View dayView;
    public final int position;
    public final int unitCount;
    public final boolean animateEntry;
    public final StreakAdapter adapter;

    public StreakDaysAnimationStarter(StreakLayoutListener listener, View dayView, int position, int unitCount, boolean animateEntry, StreakAdapter adapter) {
        this.listener = listener;
        this.dayView = dayView;
        this.position = position;
        this.unitCount = unitCount;
        this.animateEntry = animateEntry;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        GameFragment36 fragment = listener.owner;
        // The runnable may fire after the fragment has left its screen; a null context or a
        // fragment that is not added makes it do nothing.
        if (fragment.getContext() != null && fragment.isAdded()) {
            fragment.animateDays(dayView, position, unitCount, animateEntry, adapter, 600);
        }
    }
}
