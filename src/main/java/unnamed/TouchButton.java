/*
 * Gives a view press fading and a click or release action. Both setters forward to one
 * PressFadeTouchListener, made from the view and the animate flag.
 */
package unnamed;

import android.view.View;

/**
 * A view that fades while pressed (PressFadeTouchListener) and acts when a press is released on
 * it: setOnClick takes a click listener, setOnPress a release action.
 */
public final class TouchButton {
    public final PressFadeTouchListener listener;

    public TouchButton(View view, boolean animate) {
        this.listener = new PressFadeTouchListener(view, animate);
    }

    public void setOnClick(ViewClickCallback action) {
        listener.setOnClickListener(action);
    }

    public void setOnPress(TouchListener action) {
        listener.setOnReleaseListener(action);
    }
}
