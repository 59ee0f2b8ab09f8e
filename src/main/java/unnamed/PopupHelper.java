/*
 * Adds a TextView holding a menu item's title into a container of the activity. Unless told to
 * keep it, the note removes itself after a delay and stops the pulsing icon's animation.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A short note over a menu item (DispatchTask kind 1): shown in a container of the screen,
 * tagged "popup_menu_games", and taken away after a while.
 */
public class PopupHelper {
    public View rootView;
    // the icon pulsing while the note shows
    public View animatedView;

    /**
     * Shows the item's title in the container containerId of activity for duration ms.
     */
    public void show(Activity activity, int containerId, MenuItemHolder item, long duration, boolean keep) {
        ViewGroup container = activity.findViewById(containerId);
        // A missing container, such as a wrong id or a layout without that view, or a null item
        // shows nothing.
        if (container == null || item == null) {
            return;
        }
        TextView note = new TextView(activity);
        note.setTag("popup_menu_games");
        note.setText(item.title);
        container.addView(note);
        // With keep true the note stays until something else removes it, and animatedView keeps
        // animating.
        if (!keep) {
            // The removal is posted on the note itself, so it runs on the UI thread after duration
            // ms; for example, 3000 hides it three seconds later. The lambda captures this
            // container and note, so a later show cannot redirect the removal, and nulling
            // animatedView stops a second timer from clearing it again.
            note.postDelayed(() -> {
                container.removeView(note);
                if (animatedView != null) {
                    animatedView.clearAnimation();
                    animatedView = null;
                }
            }, duration);
        }
    }
}
