/*
 * Attaches an action to a view, either through a press-fade touch listener or through a plain
 * click listener. The fade flag given at construction picks which.
 */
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
            // the fade takes every touch: the action runs on the release
            new PressFadeTouchListener(view, true).setOnReleaseListener(action instanceof TouchListener ? (TouchListener) action : v -> ((Runnable) action).run());
            return;
        }
        // A Runnable is preferred here, so an action that is both is run, not released; the fade
        // path instead hands it over as a TouchListener. Any other action is ignored.
        view.setOnClickListener(v -> {
            if (action instanceof Runnable) {
                ((Runnable) action).run();
            } else if (action instanceof TouchListener) {
                ((TouchListener) action).onRelease(v);
            }
        });
    }
}
