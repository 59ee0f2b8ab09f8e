/*
 * Fragment with a mode field. Its onViewReady fades the view in from fully transparent over 300
 * ms, and without a view it does nothing.
 */
package unnamed;

import android.view.View;

/**
 * A screen shown over the others (mode 1: the photo just taken); its view fades in once laid out.
 */
public class Observable2 extends BaseFragment {
    public int mode;

    public void onViewReady() {
        View view = getView();
        if (view != null) {
            view.setAlpha(0.0f);
            view.animate().alpha(1.0f).setDuration(300L);
        }
    }
}
