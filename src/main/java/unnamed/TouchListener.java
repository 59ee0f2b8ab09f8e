/*
 * A release callback; the default handleClick runs onRelease and always answers false, so a
 * release is never reported as consumed.
 */
package unnamed;

import android.view.View;

/**
 * Called by PressFadeTouchListener when a press is released inside its view.
 */
public interface TouchListener {
    void onRelease(View view);

    /**
     * The release as the merged listeners answer it (true if they consumed it); those classes
     * forward onRelease here.
     */
    default boolean handleClick(View view) {
        onRelease(view);
        return false;
    }
}
