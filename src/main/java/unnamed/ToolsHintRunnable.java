/*
 * A posted action whose kind selects its work: kind 19 toasts the tools hint and records it as
 * shown under the current user's first-run key, and any other kind does nothing.
 */
package unnamed;

import android.widget.Toast;

import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;

/**
 * Runs on the main screen after a tab switch; kind picks what it does. Kind 19: the tools tab's
 * first-run hint shows once for the current user.
 */
public final class ToolsHintRunnable implements Runnable {
    public final MainActivity activity;
    public final byte kind;

    public ToolsHintRunnable(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19:
                // On a finishing activity neither the toast nor the record happens, so the hint
                // stays unrecorded.
                if (!activity.isFinishing()) {
                    Toast.makeText(activity, R.string.tools_hint, Toast.LENGTH_LONG).show();
                    DbManager.getInstance(activity).markShown(AppPrefs.getFirstRunKey(activity));
                }
                break;
        }
    }
}
