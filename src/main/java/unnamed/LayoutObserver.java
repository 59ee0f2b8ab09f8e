/*
 * Each call to observe adds a new listener. With once set, that listener removes itself before
 * running the action, so the action runs at the first layout only. Without it, the action runs on
 * every layout pass.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs an action once a view is laid out (once, when once is set).
 */
public final class LayoutObserver {
    public final View view;
    public final boolean once;

    public LayoutObserver(View view, boolean once) {
        this.view = view;
        this.once = once;
    }

    public void observe(Executable action) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (once) {
                    // Removed before the action runs so that a layout triggered by the action does
                    // not run it again.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                action.execute();
            }
        });
    }
}
