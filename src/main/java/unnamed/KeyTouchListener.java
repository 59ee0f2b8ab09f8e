/*
 * Gives a keyboard key press feedback by dimming it, and fires its ClickHolder only for a release
 * inside the key. Every event is consumed, which keeps the later events of the gesture coming to
 * this listener.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * A key of the daily challenge's keyboard: dims while pressed and gives the tap to its holder's
 * action when the finger lifts inside the key.
 */
public final class KeyTouchListener implements View.OnTouchListener {
    public Context context;
    public ClickHolder clickHolder;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(0.6f);
                return true;
            case MotionEvent.ACTION_UP:
                view.setAlpha(1.0f);
                // Coordinates are relative to the view: on a key 100 wide, lifting at x 120
                // restores the alpha but sends no click. A null clickHolder never gets a click.
                if (event.getX() >= 0 && event.getX() <= view.getWidth() && event.getY() >= 0 && event.getY() <= view.getHeight()
                        && clickHolder != null) {
                    clickHolder.onClick(view);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(1.0f);
                return true;
            default:
                return true;
        }
    }
}
