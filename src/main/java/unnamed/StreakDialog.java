/*
 * show builds the dialog through initDialog, sets the OK label, wires the button's click and then
 * shows the dialog. dismiss only passes its flag on to close.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvotix.indonesian.R;

/**
 * The streak of a month (year, month) in a dialog: its current streak; its OK button closes it
 * and tells the listener of its slot (a TouchListener).
 */
public class StreakDialog extends BaseDialog {
    public int currentStreak;
    public ListenerSlot listenerSlot;

    public void show(int year, Context context, int month) {
        initDialog(R.layout.dialog_info_layout, context, 0);
        TextView text = dialog.findViewById(R.id.okBtn_txt);
        // Missing views are tolerated: without the text or the button, the dialog still shows,
        // just without that label or handler.
        if (text != null) {
            text.setText(context.getString(R.string.dialog_button_ok_text));
        }
        View ok = dialog.findViewById(R.id.ok_btn);
        if (ok != null) {
            ok.setOnClickListener(view -> {
                dismiss(false);
                // The listener is told only after the dialog has closed, and only when the slot
                // holds a TouchListener; any other listener is skipped.
                if (listenerSlot != null && listenerSlot.listener instanceof TouchListener) {
                    ((TouchListener) listenerSlot.listener).onRelease(view);
                }
            });
        }
        show();
    }

    public void dismiss(boolean cancel) {
        close(cancel);
    }
}
