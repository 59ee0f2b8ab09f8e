/*
 * Finishes a view transition when its animator ends: the parent releases the view, its state may
 * be restored, and the owning transition is notified.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class ViewTransitionEndListener extends AnimatorListenerAdapter {
    public final ViewGroup parent;
    public final View      view;
    public final boolean   restoreVisibility;
    public final TransitionInfo transitionInfo;
    public final TransitionHolder pendingTransition;

    public ViewTransitionEndListener(ViewGroup parent, View view, boolean restoreVisibility, TransitionInfo transitionInfo, TransitionHolder pendingTransition) {
        super();
        this.parent = parent;
        this.view = view;
        this.restoreVisibility = restoreVisibility;
        this.transitionInfo = transitionInfo;
        this.pendingTransition = pendingTransition;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // endViewTransition runs first, so the parent stops keeping the view for the animation
        // before any state is reapplied.
        parent.endViewTransition(view);

        // transitionInfo.state is applied to the view through ViewStates.apply only when
        // restoreVisibility is set.
        if (restoreVisibility) {
            int visibility = transitionInfo.state;
            ViewStates.apply(visibility, view, parent);
        }

        // The pending holder's owner.info is cast to TransitionInfo and told the transition ended,
        // receiving the holder itself.
        TransitionHolder holder = pendingTransition;
        ((TransitionInfo) holder.owner.info).onTransitionEnd(holder);

        if (!BackStackHolder.isLoggable(2)) return;
        Objects.toString(transitionInfo);
    }
}
