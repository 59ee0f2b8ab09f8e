package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.norvotix.indonesian.R;

/**
 * Kind 3: a locked dashboard subtopic (first is its DashboardBuilder, second its SubtopicData)
 * answers a tap with a dialog that says it opens with premium.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final byte kind;

    public DialogButtonListener(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
            default:
                SubtopicData subtopic = (SubtopicData) second;
                new AlertDialog.Builder(view.getContext())
                        .setTitle(subtopic.text)
                        .setMessage(R.string.dashboard_locked_message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                return;
        }
    }
}
