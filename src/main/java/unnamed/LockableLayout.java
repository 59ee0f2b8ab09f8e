/*
 * A LinearLayout with a locked flag: locking turns clicks off and draws the layout at half
 * opacity, and unlocking restores both.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A button (a row of views) that can be locked: while locked it stays on screen but takes no
 * clicks.
 */
public class LockableLayout extends LinearLayout {
    public boolean locked;

    public LockableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        setClickable(!locked);
        setAlpha(locked ? 0.5f : 1.0f);
    }

    @Override
    public boolean performClick() {
        // Checked here too, since performClick can be called from code even when the view is not
        // clickable.
        return !locked && super.performClick();
    }
}
