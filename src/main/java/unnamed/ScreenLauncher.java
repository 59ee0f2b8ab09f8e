/*
 * Starts activities or switches the main screen's bottom-bar tab. launch builds its intent from
 * the target field, so it needs an instance made with the three-argument constructor. open reads
 * only its own arguments, so it also works on an instance made with the byte constructor, whose
 * fields stay null.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens a screen (target, an activity class) from an activity with extras.
 */
public final class ScreenLauncher {
    public final Object activity;
    public final Bundle extras;
    public final Class<? extends Activity> target;

    public ScreenLauncher(Object activity, Bundle extras, Class<? extends Activity> target) {
        this.activity = activity;
        this.extras = extras;
        this.target = target;
    }

    // Kind 16: opens a tab of the main screen (open).
    public byte kind;

    public ScreenLauncher(byte kind) {
        this(null, null, null);
        this.kind = kind;
    }

    /**
     * Opens the main screen's tab id (a menu item of its bottom bar); rebuild: built again even
     * when it is the current one.
     */
    public void open(com.norvotix.activities.MainActivity activity, int id, boolean rebuild) {
        // Returns quietly while the activity or its bottom bar is missing, so an early call does
        // nothing.
        if (activity == null || activity.bottomNav == null) {
            return;
        }
        // Set before the selection so the flag is already in place when setSelectedItemId notifies
        // the bar's listener.
        activity.forceReselect = rebuild;
        activity.bottomNav.setSelectedItemId(id);
    }

    public void launch(Activity from, Bundle extras) {
        Intent intent = new Intent(from, target);
        // Null extras are skipped, so the intent then carries no extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        from.startActivity(intent);
    }
}
