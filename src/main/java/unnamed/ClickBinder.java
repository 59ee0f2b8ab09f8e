package unnamed;

import android.view.View;

/**
 * Binds a click action to a view (with the press fade when fade is set): the action runs on a
 * click, a Runnable run, a TouchListener told the release.
 */
public class ClickBinder {
    public final View view;
    public final boolean fade;

    public ClickBinder(View view, boolean fade) {
        this.view = view;
        this.fade = fade;
    }

    public void bind(Object action) {
        if (fade) {
            PressFadeTouchListener listener = new PressFadeTouchListener(view, true);
            if (action instanceof TouchListener) {
                listener.setOnReleaseListener((TouchListener) action);
                return;
            }
        }
        view.setOnClickListener(v -> {
            if (action instanceof Runnable) {
                ((Runnable) action).run();
            } else if (action instanceof TouchListener) {
                ((TouchListener) action).onRelease(v);
            }
        });
    }
}
