/*
 * A FrameLayout that claims every touch reaching it: onTouchEvent lets the layout handle the
 * event, then always returns true, so the gesture stops here.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A layer over the whole screen that takes every touch, so that the views under it can't be used
 * while it is there (the tutorial overlay's holder).
 */
public class Lock extends FrameLayout {
    public Lock(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }
}
