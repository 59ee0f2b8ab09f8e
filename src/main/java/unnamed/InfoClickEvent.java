/*
 * A touch listener that, on release, opens an alert in the toolbar's activity. The alert has the
 * activity's current title, a fixed info text and a continue button.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.indonesian.R;

/**
 * Kind 4: the info button of a game toolbar. It tells how the game shown is played.
 */
public final class InfoClickEvent implements TouchListener {
    public final ToolbarUpdater updater;
    public final byte kind;

    public InfoClickEvent(ToolbarUpdater updater, byte kind) {
        this.updater = updater;
        this.kind = kind;
    }

    @Override
    public final void onRelease(View view) {
        // Every kind, 4 or not, takes this branch.
        switch (kind) {
            case 4:
            default: {
                // updater.target must be an AbstractActivity, because it serves both as the
                // dialog's context and as the source of currentTitle.
                AbstractActivity activity = (AbstractActivity) updater.target;
                // The continue button has a null listener, so tapping it just dismisses the alert.
                new AlertDialog.Builder(activity)
                        .setTitle(activity.currentTitle)
                        .setMessage(R.string.abc_game_info)
                        .setPositiveButton(R.string.abc_continue, null)
                        .show();
                break;
            }
        }
    }
}
