/*
 * A DefaultItemAnimator whose animateChangeImpl runs the two halves of a change in parallel over
 * getChangeDuration, and each half reports its end through dispatchChangeFinished.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.ArrayList;

/**
 * The animator of a list's rows; the changes of a batch wait in mChangesList until they run
 * (ActionRunnable2 kind 1). A change fades the old row out where the new one comes, and the new
 * row in.
 */
public class ListItemAnimator extends DefaultItemAnimator {
    public final ArrayList<ArrayList<ItemChangeInfo>> mChangesList = new ArrayList<>();

    public void animateChangeImpl(ItemChangeInfo change) {
        if (change.oldHolder != null) {
            View oldView = change.oldHolder.itemView;
            // The old row slides by the change's offset while it fades to alpha 0; for example,
            // fromX 0 and toX 50 move it 50 pixels right.
            oldView.animate().translationX(change.toX - change.fromX).translationY(change.toY - change.fromY)
                    .alpha(0.0f).setDuration(getChangeDuration()).withEndAction(() -> {
                        // Row views are recycled, so the old row's alpha and translation are reset
                        // before it is reported finished; without the reset it would come back
                        // invisible or offset.
                        oldView.setAlpha(1.0f);
                        oldView.setTranslationX(0.0f);
                        oldView.setTranslationY(0.0f);
                        dispatchChangeFinished(change.oldHolder, true);
                    }).start();
        }
        if (change.newHolder != null) {
            View newView = change.newHolder.itemView;
            newView.animate().translationX(0.0f).translationY(0.0f).alpha(1.0f)
                    .setDuration(getChangeDuration()).withEndAction(() -> dispatchChangeFinished(change.newHolder, false)).start();
        }
    }
}
