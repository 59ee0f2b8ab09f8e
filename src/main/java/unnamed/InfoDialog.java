/*
 * A BaseDialog that stores an index and a callback, and wires its OK button to close the dialog
 * and then report back. Both shorter show methods go through show(context, index, callback), which
 * inflates the info layout and shows it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvotix.indonesian.R;

/**
 * A dialog that tells about an item (its index); its OK button closes it and hands the index to
 * the callback (an IntCallback; a Runnable is just run).
 */
public class InfoDialog extends BaseDialog {
    public int index;
    public Object callback;

    public void show(Context context) {
        // No callback, so OK only closes the dialog.
        show(context, 0, null);
    }

    /**
     * Tells title and message; OK closes it.
     */
    public void show(Context context, String title, String message) {
        // Title and message are set once the dialog is already up, so dialog_info_layout must
        // contain both text views.
        show(context, 0, null);
        ((TextView) dialog.findViewById(R.id.title_txt)).setText(title);
        ((TextView) dialog.findViewById(R.id.message_txt)).setText(message);
    }

    public void show(Context context, int index, Object callback) {
        this.index = index;
        this.callback = callback;
        initDialog(R.layout.dialog_info_layout, context, 0);
        View ok = dialog.findViewById(R.id.ok_btn);
        TextView okText = dialog.findViewById(R.id.okBtn_txt);
        // Either view may be absent from the layout, and each is touched only when found.
        if (okText != null) {
            okText.setText(context.getString(R.string.dialog_button_ok_text));
        }
        if (ok != null) {
            ok.setOnClickListener(v -> {
                // The handler reads this.index and this.callback when tapped, not when shown, so a
                // later show on the same object changes what runs.
                close(false);
                // IntCallback is checked first, so an IndexedCallback, which is both, gets
                // accept(index). Any other object is ignored.
                if (this.callback instanceof IntCallback) {
                    ((IntCallback) this.callback).accept(this.index);
                } else if (this.callback instanceof Runnable) {
                    ((Runnable) this.callback).run();
                }
            });
        }
        show();
    }
}
