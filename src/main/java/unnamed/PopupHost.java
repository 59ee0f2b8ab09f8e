/*
 * Abstract fragment base that weakly remembers its activity from each attach and has subclasses
 * redraw their content on request, optionally animated.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * A screen of the main activity that has its popups (daily goal, playback speed) opened and its
 * activity recreated or content refreshed by a PopupRunnable.
 */
public abstract class PopupHost extends BaseFragment {
    public WeakReference<Activity> activityWeakReference = new WeakReference<>(null);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Renewed on each attach; before the first attach get() returns null, so callers must
        // check it.
        activityWeakReference = new WeakReference<>(getActivity());
    }

    public abstract void refreshContent(boolean animate);
}
