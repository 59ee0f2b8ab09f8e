/*
 * Holds a banner view and takes it out of its parent once.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * A promotion banner laid over a screen; dismissing it takes it off the screen.
 */
public class PromoBanner {
    public View view;

    public PromoBanner(View view) {
        this.view = view;
    }

    public void dismiss() {
        // The view is removed only when its parent is a ViewGroup.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Cleared either way, so a second dismiss does nothing.
        view = null;
    }
}
