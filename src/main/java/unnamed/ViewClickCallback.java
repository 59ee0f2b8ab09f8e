/*
 * Receives the pressed view once its press has completed inside it.
 */
package unnamed;

import android.view.View;

/**
 * Called by PressFadeTouchListener as its click listener, after the release listener, when a press
 * is released inside its view. (ViewClickListener is the merged click listener class.)
 */
public interface ViewClickCallback {
    void onViewClick(View view);
}
