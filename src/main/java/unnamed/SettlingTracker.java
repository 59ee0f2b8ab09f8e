/*
 * Merges requests to settle a sheet: each call records the latest target, and one animation-frame
 * step is posted while posted is false.
 */
package unnamed;

import android.view.View;

/**
 * Moves a side sheet (behavior, a SideSheetBehavior) on to targetState one animation frame at a
 * time: each frame runs TaskRunner2 kind 28 on the sheet's view while posted.
 */
public class SettlingTracker {
    public Object behavior;
    public View view;
    public int targetState;
    public boolean posted;
    private final Runnable step = new TaskRunner2(this, (byte) 28);

    public SettlingTracker(Object behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    public void continueSettlingTo(int state) {
        // Without a view there is nothing to post on, so the target isn't recorded either.
        if (view == null) {
            return;
        }
        targetState = state;
        // Calls made while a step is pending only update targetState; settling to 3 and then to 5
        // before the frame posts one step, which finds targetState 5.
        if (!posted) {
            view.postOnAnimation(step);
            posted = true;
        }
    }
}
